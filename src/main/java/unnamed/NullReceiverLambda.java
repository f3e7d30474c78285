/*
 * One-argument function that casts its argument to Receiver and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullReceiverLambda extends Lambda implements Function1 {
    /**
     * Shared instance that holds no state, so callers can reuse it instead of constructing new
     * ones.
     */
    public static final NullReceiverLambda INSTANCE = new NullReceiverLambda();

    public NullReceiverLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Receiver $this$null = (Receiver) obj;
        // A null argument throws at this check before anything is returned.
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        return null;
    }
}
