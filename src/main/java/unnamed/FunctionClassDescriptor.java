package unnamed;

/** The class of a function type such as Function1 or SuspendFunction1; A is its function kind (kotlin-reflect FunctionClassDescriptor). */
public final class FunctionClassDescriptor implements Classifier {
    public final Object A;
    public final int arity;

    public FunctionClassDescriptor(Object functionKind, int arity) {
        this.A = functionKind;
        this.arity = arity;
    }
}
