/*
 * Holds the constant 0 and, on class load, calls androidx.work's tag helper.
 */
package unnamed;

import androidx.work.Logger;

public abstract class ProcessLogConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The returned tag is discarded, so only the call itself runs.
        Logger.tagWithPrefix("ProcessUtils");
    }
}
