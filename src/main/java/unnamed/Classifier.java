package unnamed;

/** A classifier declaration: class, type alias or type parameter (kotlin-reflect ClassifierDescriptor). */
public interface Classifier {
}
