package unnamed;

/** Creates the static members of an enum class: valueOf(), values() and entries (kotlin-reflect DescriptorFactory). */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static Descriptor createKey(Classifier enumClass) {
        return () -> new Name("valueOf");
    }

    public static Descriptor createValue(Classifier enumClass) {
        return () -> new Name("values");
    }

    public static Descriptor createOptional(Classifier enumClass) {
        return () -> new Name("entries");
    }
}
