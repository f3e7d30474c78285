package unnamed;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class LifecycleLaunchedBlock extends SuspendLambdaBase implements TwoArgFunction {
    public final LifecycleCoroutineScopeImpl $lifecycleScope;
    public Object L$0;

    public LifecycleLaunchedBlock(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Continuation2 continuation2) {
        super(2, continuation2);
        this.$lifecycleScope = lifecycleCoroutineScopeImpl;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        LifecycleLaunchedBlock lifecycleLaunchedBlock = new LifecycleLaunchedBlock(this.$lifecycleScope, continuation2);
        // create keeps the launching scope in L$0, where invokeSuspend reads it.
        lifecycleLaunchedBlock.L$0 = obj;
        return lifecycleLaunchedBlock;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LifecycleLaunchedBlock lifecycleLaunchedBlock = (LifecycleLaunchedBlock) create((CoroutineHost) scope, (Continuation2) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // The body runs once with unit and never suspends, so invoke always returns unit.
        lifecycleLaunchedBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        CoreHelpers.checkFailure(obj);
        CoroutineHost coroutineHost = (CoroutineHost) this.L$0;
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.$lifecycleScope;
        // At or past INITIALIZED the scope is passed to a.a(). Below that, the launching
        // coroutine's job is cancelled.
        if (lifecycleCoroutineScopeImpl.a.b().compareTo(LifecycleState.INITIALIZED) >= 0) {
            lifecycleCoroutineScopeImpl.a.a(lifecycleCoroutineScopeImpl);
        } else {
            CommonHelpers.cancelJob(coroutineHost.getCoroutineContext(), null);
        }
        return UnitValue.INSTANCE;
    }
}
