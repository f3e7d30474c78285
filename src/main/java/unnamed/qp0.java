package unnamed;

/** A declaration whose type parameters are resolved lazily (kotlin-reflect DeclarationDescriptor); g gives its annotations. */
public interface qp0 {
    Object g();
}
