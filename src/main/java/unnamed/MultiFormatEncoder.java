/*
 * Firebase ObjectEncoder whose behaviour is picked by the type given at construction: 1 writes a
 * Map.Entry as two fields, and every other type hands the object to MissingEncoderFallback.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class MultiFormatEncoder implements ObjectEncoder {
   public final int type;

   public MultiFormatEncoder(int type) {
      this.type = type;
   }

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // For example, type 1 with an entry mapping a to 5 adds a under ProtoMapEntryFields.KEY and
      // 5 under ProtoMapEntryFields.VALUE.
      switch (this.type) {
          case 0:
              MissingEncoderFallback.encode(value, (ObjectEncoderContext) target);
              return;
          case 1: {
              // map entry: key and value written as separate fields
              Map.Entry entry = (Map.Entry) value;
              ObjectEncoderContext context = (ObjectEncoderContext) target;
              Charset charset = StandardCharsets.UTF_8;
              Object key = entry.getKey();
              context.add(ProtoMapEntryFields.KEY, key);
              context.add(ProtoMapEntryFields.VALUE, entry.getValue());
              return;
          }
          // Any type other than 0 or 1 falls back the same way as 0.
          default:
              MissingEncoderFallback.encode(value, (ObjectEncoderContext) target);
              return;
      }
   }
}
