package unnamed;

/** The kind of suspend function types, SuspendFunction0..N (kotlin-reflect FunctionTypeKind.SuspendFunction). */
public final class SuspendFunctionKind {
    public static final SuspendFunctionKind INSTANCE = new SuspendFunctionKind();

    private SuspendFunctionKind() {
    }
}
