/*
 * Lazily produces a value for a field as a Kotlin no-argument function whose result depends on
 * index. With a nonzero index it returns a LazyNullableValue built on the context's storage, which
 * is cast to LockedStorage, around a copy of this lambda with index 0. With index 0 it reads the
 * initializer resolver and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DescriptorLambda extends Lambda implements Function0 {
    public final JavaFieldRef field;
    public final ValueRef descriptor;
    public final ResolutionContext owner;
    public final int index;

    public DescriptorLambda(ResolutionContext owner, JavaFieldRef field, ValueRef descriptor, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
        this.field = field;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        if (this.index != 0) {
            Storage lazyFork = this.owner.components.storage();
            int workerIndex = 0;
            // The copy carries the same owner, field and descriptor, and index 0 selects the other
            // branch when it runs.
            DescriptorLambda worker = new DescriptorLambda(this.owner, this.field, this.descriptor, workerIndex);
            LockedStorage fork = (LockedStorage) lazyFork;
            return new LazyNullableValue(fork, worker);
        }
        
        InitializerResolver lookup = ((ResolverSet) this.owner.components.resolvers).initializerResolver;
        // the resolver in use supplies no constant initializer
        return null;
    }
}
