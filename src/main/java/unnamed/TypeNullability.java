package unnamed;

/** Nullability changes on types (kotlin-reflect SpecialTypes). */
public final class TypeNullability {
    private TypeNullability() {
    }

    /** Makes the type not nullable; types that are not simple are returned as they are. */
    public static ResolvedType makeNotNull(ResolvedType type, boolean useCorrectedNullability) {
        return type instanceof BasicType ? ((BasicType) type).withNullability(false) : type;
    }
}
