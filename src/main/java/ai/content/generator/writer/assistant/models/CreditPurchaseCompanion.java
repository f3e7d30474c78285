/*
 * Hands out CreditPurchaseSerializer.INSTANCE through serializer(); the public constructor taking
 * a DefaultConstructorMarker only delegates to the private no-argument one.
 */
package ai.content.generator.writer.assistant.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

public final class CreditPurchaseCompanion {
    public CreditPurchaseCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private CreditPurchaseCompanion() {
    }

    public final KSerializer serializer() {
        return CreditPurchaseSerializer.INSTANCE;
    }
}
