/*
 * Static pass-throughs to two ViewConfiguration queries.
 */
package unnamed;

import android.view.ViewConfiguration;

/** Helper for accessing {@link ViewConfiguration} methods. */
public abstract class ViewConfigurationHelper {
    /**
     * True when menu shortcuts should show while a hardware keyboard is present.
     */
    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * Hover slop already scaled for the display, in pixels.
     */
    public static int getHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }
}
