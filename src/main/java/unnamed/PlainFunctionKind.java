package unnamed;

/** The kind of ordinary function types, Function0..N (kotlin-reflect FunctionTypeKind.Function). */
public final class PlainFunctionKind {
    public static final PlainFunctionKind INSTANCE = new PlainFunctionKind();

    private PlainFunctionKind() {
    }
}
