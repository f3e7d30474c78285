package unnamed;

/** Shared string building steps and checks. */
public final class ScaleModeUtils {
    private ScaleModeUtils() {
    }

    /** first + firstNumber + second + secondNumber, e.g. "index: 3, size: 2". */
    public static String concat(String first, int firstNumber, String second, int secondNumber) {
        return first + firstNumber + second + secondNumber;
    }

    /** Throws NullPointerException when value is null. */
    public static void check(Object value) {
        validate(value);
    }

    /** Throws NullPointerException when value is null. */
    public static void validate(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
