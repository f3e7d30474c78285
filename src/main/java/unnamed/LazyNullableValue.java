package unnamed;

import kotlin.jvm.functions.Function0;

/** A value computed on first use under its storage's lock; may be null (kotlin-reflect LockBasedLazyValue). */
public final class LazyNullableValue {
    public final LockedStorage storage;
    public final Function0 computable;

    public LazyNullableValue(LockedStorage storage, Function0 computable) {
        this.storage = storage;
        this.computable = computable;
    }
}
