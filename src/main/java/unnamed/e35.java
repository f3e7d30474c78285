package unnamed;

/** The variance of a type argument or parameter (kotlin-reflect Variance). */
public enum e35 {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
