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

    /** The class's loader, or the system loader for classes loaded by the bootstrap loader. */
    public static ClassLoader safeClassLoader(Class<?> type) {
        ClassLoader loader = type.getClassLoader();
        return loader != null ? loader : ClassLoader.getSystemClassLoader();
    }
}
