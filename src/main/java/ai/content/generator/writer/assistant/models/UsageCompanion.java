/*
 * Hands out UsageSerializer.INSTANCE through serializer(); the constructor taking a
 * DefaultConstructorMarker only delegates to the private no-argument one.
 */
package ai.content.generator.writer.assistant.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

public final class UsageCompanion {
    public UsageCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private UsageCompanion() {
    }

    public final KSerializer serializer() {
        return UsageSerializer.INSTANCE;
    }
}
