package unnamed;

/** A type parameter declaration (kotlin-reflect TypeParameterDescriptor). */
public interface TypeParameter extends Classifier {
}
