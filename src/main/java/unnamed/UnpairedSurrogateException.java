/*
 * IllegalArgumentException whose message gives an unpaired surrogate's index, followed by the
 * second constructor argument.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int i) {
        super("Unpaired surrogate at index " + index + " of " + i);
    }
}
