/*
 * Holds a shared default protobuf lite map entry for maps with string keys and int64 values, whose
 * key is an empty string and whose value is 0L.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class Int64Defaults {
    public static final MapEntryLite DEFAULT_INT64;

    static {
        WireFormat.FieldType kind = WireFormat.FieldType.STRING;
        WireFormat.FieldType type = WireFormat.FieldType.INT64;
        Long l = 0L;
        DEFAULT_INT64 = MapEntryLite.newDefaultInstance(kind, "", type, l);
    }
}
