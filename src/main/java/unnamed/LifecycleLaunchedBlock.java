/*
 * A one-shot coroutine body that attaches a lifecycle scope to its lifecycle. If the lifecycle has
 * already reached DESTROYED, it cancels the launching coroutine instead. create copies the block
 * and stores the launching scope in L$0, and invoke creates the copy and runs its body at once.
 * The body never suspends, so it finishes within that single call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class LifecycleLaunchedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleCoroutineScopeImpl $lifecycleScope;
    /**
     * Holds the CoroutineScope receiver that create sets, which invokeSuspend reads to cancel the
     * job.
     */
    public Object L$0;

    public LifecycleLaunchedBlock(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Continuation continuation2) {
        super(2, continuation2);
        this.$lifecycleScope = lifecycleCoroutineScopeImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        LifecycleLaunchedBlock lifecycleLaunchedBlock = new LifecycleLaunchedBlock(this.$lifecycleScope, continuation2);
        lifecycleLaunchedBlock.L$0 = obj;
        return lifecycleLaunchedBlock;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LifecycleLaunchedBlock lifecycleLaunchedBlock = (LifecycleLaunchedBlock) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lifecycleLaunchedBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failure result, this rethrows it before any lifecycle
        // work is done.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineHost = (CoroutineScope) this.L$0;
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.$lifecycleScope;
        // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED and so on. So only
        // DESTROYED falls below INITIALIZED and cancels; every other state registers the scope as
        // an observer.
        if (lifecycleCoroutineScopeImpl.getLifecycle$lifecycle_common().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycleCoroutineScopeImpl.getLifecycle$lifecycle_common().addObserver(lifecycleCoroutineScopeImpl);
        } else {
            JobKt.cancel(coroutineHost.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
