package unnamed;

/** The constructor of a type, with the classifier that declares it (kotlin-reflect TypeConstructor). */
public interface ov4 {
    Classifier getDeclaration();
}
