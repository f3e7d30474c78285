package unnamed;

/** The companion object of a kotlin-reflect type class, created once when that class loads. */
public final class TypeCompanion {
    public final int kind;
    public final int flags;

    public TypeCompanion(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
