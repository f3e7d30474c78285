package unnamed;

/** Base of the generated messages (kotlin-reflect protobuf GeneratedMessageLite); Bytes holds their unknown fields. */
public abstract class qk1 implements g2 {

    /** Immutable bytes (kotlin-reflect protobuf ByteString); g concatenates. */
    public static final class Bytes {
        public static final Bytes EMPTY = new Bytes(new byte[0]);

        private final byte[] data;

        public Bytes(byte[] data) {
            this.data = data;
        }

        public Bytes g(Bytes other) {
            byte[] joined = java.util.Arrays.copyOf(data, data.length + other.data.length);
            System.arraycopy(other.data, 0, joined, data.length, other.data.length);
            return new Bytes(joined);
        }

        public int size() {
            return data.length;
        }
    }
}
