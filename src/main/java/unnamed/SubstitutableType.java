package unnamed;

/** A type that a substitution may replace (kotlin-reflect CustomTypeParameter). */
public interface SubstitutableType {
    boolean isTypeParameter();

    ResolvedType refineType(TypeBase replacement);
}
