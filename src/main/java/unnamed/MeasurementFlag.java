package unnamed;

import java.util.Collections;

/**
 * The measurement flag that EmptyListSupplier reads (zzne in play-services-measurement, which is
 * not on the class path). With no flag service its value is the empty list.
 */
public final class MeasurementFlag {
    public static Object value() {
        return Collections.emptyList();
    }
}
