package unnamed;

/** Small string and hash steps of the callable references. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** Appends name and suffix to builder and returns the whole text. */
    public static String appendName(StringBuilder builder, String name, String suffix) {
        builder.append(name);
        builder.append(suffix);
        return builder.toString();
    }

    /** (hash + text.hashCode()) * multiplier. */
    public static int addHash(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }
}
