/*
 * Wraps a seed value in an atomicfu AtomicRef with no tracing.
 */
package unnamed;

import kotlinx.atomicfu.AtomicRef;
import kotlinx.atomicfu.TraceBase;

public abstract class ValueHolderFactory {
    public static AtomicRef create(Object seed) {
        return new AtomicRef(seed, TraceBase.None.INSTANCE);
    }
}
