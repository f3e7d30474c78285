package unnamed;

/** A type argument: a type with its variance, or a star (kotlin-reflect TypeProjection). */
public interface xw4 {
}
