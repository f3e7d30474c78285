package unnamed;

/**
 * Compares an element's start and end positions against a lower and an upper bound. Each 4-bit group of the mask
 * lists the allowed outcomes of one comparison (1 greater, 2 equal, 4 less).
 */
public final class SizeConstraintChecker {
    public int lowerBound;
    public int upperBound;
    public int value;
    public int extent;
    public int mask = 0;

    /**
     * Groups are value vs lower, value vs upper, extent vs lower and extent vs upper. A zero group
     * is skipped, so mask 0 always matches. Example: mask 66 with value 5, lowerBound 5 and
     * upperBound 9 gives true.
     */
    public final boolean matches() {
        int mask = this.mask;
        if ((mask & 7) != 0 && ((this.value > this.lowerBound ? 1 : (this.value == this.lowerBound ? 2 : 4)) & (this.mask >> 0)) == 0) {
            return false;
        }
        if ((mask & 112) != 0 && ((this.value > this.upperBound ? 1 : (this.value == this.upperBound ? 2 : 4)) & (this.mask >> 4)) == 0) {
            return false;
        }
        if ((mask & 1792) != 0 && ((this.extent > this.lowerBound ? 1 : (this.extent == this.lowerBound ? 2 : 4)) & (this.mask >> 8)) == 0) {
            return false;
        }
        return (mask & 28672) == 0 || ((this.extent > this.upperBound ? 1 : (this.extent == this.upperBound ? 2 : 4)) & (this.mask >> 12)) != 0;
    }
}
