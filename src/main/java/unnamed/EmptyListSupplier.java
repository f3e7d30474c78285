/*
 * Singleton supplier, shared through INSTANCE, whose get returns whatever MeasurementFlag.value()
 * yields.
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier implements ValueSupplier {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final Object get() {
        List list = ListDefaults.VALUES;
        return MeasurementFlag.value();
    }
}
