package unnamed;

/** A dotted qualified name (kotlin-reflect FqName): b = asString, d = isRoot, e = parent. */
public final class cd1 {
    public static final cd1 ROOT = new cd1("");

    private final String value;

    public cd1(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public String b() {
        return value;
    }

    public boolean d() {
        return value.isEmpty();
    }

    /** The name without its last segment; the root for a one-segment name. */
    public cd1 e() {
        if (d()) {
            throw new IllegalStateException("root");
        }
        int dot = value.lastIndexOf('.');
        return dot < 0 ? ROOT : new cd1(value.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof cd1 && ((cd1) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
