/*
 * Coroutine body that takes a new top scroll position and shows or hides an indicator view. It
 * compares that position with the first value from the position provider and with the adapter's
 * item count, then sets the view to VISIBLE or GONE. create copies the three collaborators into a
 * fresh job and stores the position, and invoke runs that job directly.
 */
package unnamed;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the incoming value and read as the new top position.
     */
    public int scrollPosition;
    public final PositionProvider positionFlow;
    public final ItemCounter adapterState;
    public final View indicatorView;

    public ScrollVisibilityJob(PositionProvider positionFlow, ItemCounter itemCounter, View indicatorView, Continuation completion) {
        super(2, completion);
        this.positionFlow = positionFlow;
        this.adapterState = itemCounter;
        this.indicatorView = indicatorView;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ScrollVisibilityJob job = new ScrollVisibilityJob(this.positionFlow, this.adapterState, this.indicatorView, completion);
        // The incoming value must be a Number, and its int value becomes the job's position.
        job.scrollPosition = ((Number) value).intValue();
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body at once on a fresh job. Nothing here suspends, so it always returns
        // Unit.
        ScrollVisibilityJob job = (ScrollVisibilityJob) create(Integer.valueOf(((Number) value).intValue()), (Continuation) completion);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        int newPosition = this.scrollPosition;
        // The provider's first position counts as the previous top. With none, 0 is used, which a
        // new position above 2 can never be below, so the view stays hidden.
        Integer firstPosition = (Integer) ListHelpers.firstOrNull(this.positionFlow.positions());
        int previousPosition = firstPosition != null ? firstPosition : 0;
        Logs logger = Logs.logger;
        int visible = 0;
        logger.debug("~!");
        logger.info("top newPosition: " + newPosition + " top previousPosition: " + previousPosition +
                " itemCount: " + this.adapterState.count);
        // Show the indicator only when scrolling back up in a long enough list.
        boolean from = newPosition < previousPosition && newPosition > 2 && this.adapterState.count > 9;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator also gives up its layout
        // space.
        this.indicatorView.setVisibility(from ? visible : 8);
        return Unit.INSTANCE;
    }
}
