package unnamed;

/** Marks a Java classifier (kotlin-reflect JavaClassifier). */
public interface ClassifierBase {
}
