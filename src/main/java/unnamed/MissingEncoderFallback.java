package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * The fallback object encoder of the JSON and protobuf data encoders: used when no encoder is
 * registered for a type, it fails with the type's name.
 */
public final class MissingEncoderFallback {
    public static void encode(Object value, ObjectEncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
