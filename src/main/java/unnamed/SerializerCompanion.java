package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

/**
 * The serialization companion of ContentModeration, whose generated serializer is copied in
 * ContentModerationSerializer.
 */
public final class SerializerCompanion {
    /**
     * The marker is ignored; this only delegates to the private constructor.
     */
    public SerializerCompanion(DefaultConstructorMarker marker) {
        this();
    }

    private SerializerCompanion() {
    }

    public final KSerializer serializer() {
        return ContentModerationSerializer.INSTANCE;
    }
}
