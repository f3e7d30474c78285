package ai.content.generator.writer.assistant.models;

import unnamed.DefaultConstructorMarker;
import unnamed.KSerializer;

public final class UsageCompanion {
    public UsageCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private UsageCompanion() {
    }

    /**
     * Returns the shared UsageSerializer singleton on every call.
     */
    public final KSerializer serializer() {
        return UsageSerializer.INSTANCE;
    }
}
