package unnamed;

/** Shared string building steps. */
public final class ScaleModeUtils {
    private ScaleModeUtils() {
    }

    /** first + firstNumber + second + secondNumber, e.g. "index: 3, size: 2". */
    public static String concat(String first, int firstNumber, String second, int secondNumber) {
        return first + firstNumber + second + secondNumber;
    }
}
