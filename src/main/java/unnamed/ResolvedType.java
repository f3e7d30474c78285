package unnamed;

/** A type that is already unwrapped (kotlin-reflect UnwrappedType). */
public abstract class ResolvedType extends TypeBase {
    @Override
    public final ResolvedType unwrap() {
        return this;
    }
}
