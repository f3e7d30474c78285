/*
 * Hands out ChoiceSerializer.INSTANCE through serializer(); the constructor taking a
 * DefaultConstructorMarker only delegates to the private no-argument one.
 */
package ai.content.generator.writer.assistant.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

public final class ChoiceCompanion {
    public ChoiceCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private ChoiceCompanion() {
    }

    public final KSerializer serializer() {
        return ChoiceSerializer.INSTANCE;
    }
}
