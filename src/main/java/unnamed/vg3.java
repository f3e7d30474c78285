package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A constructor in the Kotlin metadata (kotlin-reflect ProtoBuf.Constructor): c = which fields are set, d = flags,
 * e = value parameters, n = version requirements, b = unknown fields. C is the default instance, D its parser.
 */
public final class vg3 extends qk1 {
    public static final vg3 C = new vg3();
    public static final Parser D = new Parser();

    public int c;
    public int d = 6;
    public List e = Collections.emptyList();
    public List n = Collections.emptyList();
    public qk1.Bytes b = qk1.Bytes.EMPTY;

    private vg3() {
    }

    public vg3(hk1 builder) {
        this.b = builder.a;
    }

    @Override
    public boolean isInitialized() {
        for (Object parameter : e) {
            if (parameter instanceof g2 && !((g2) parameter).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /** Reads constructors from the wire format (kotlin-reflect protobuf Parser); b = parsePartialFrom. */
    public static final class Parser {
        public Object b(u80 input, j61 extensionRegistry) throws gz1 {
            throw new gz1("Constructor messages are not read from the wire here");
        }
    }
}
