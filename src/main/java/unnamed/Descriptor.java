package unnamed;

/** A named declaration of kotlin-reflect (DeclarationDescriptor). */
public interface Descriptor {
    Name getName();
}
