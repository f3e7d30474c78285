package unnamed;

import android.view.View;

/**
 * Shows or hides the indicator each time a new scroll position arrives.
 */
public final class ScrollVisibilityJob extends SuspendBlock implements TwoArgFunction {
    public int scrollPosition;
    public final PositionProvider positionFlow;
    public final ItemCounter adapterState;
    public final View indicatorView;

    public ScrollVisibilityJob(PositionProvider positionFlow, ItemCounter itemCounter, View indicatorView, Continuation2 completion) {
        super(2, completion);
        this.positionFlow = positionFlow;
        this.adapterState = itemCounter;
        this.indicatorView = indicatorView;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        ScrollVisibilityJob job = new ScrollVisibilityJob(this.positionFlow, this.adapterState, this.indicatorView, completion);
        // The incoming value becomes the new position that invokeSuspend() compares against the
        // current first position.
        job.scrollPosition = ((Number) value).intValue();
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body at once on a fresh job. Nothing here suspends, so it always returns
        // UnitValue.
        ScrollVisibilityJob job = (ScrollVisibilityJob) create(Integer.valueOf(((Number) value).intValue()), (Continuation2) completion);
        job.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        int newPosition = this.scrollPosition;
        Integer firstPosition = (Integer) ListHelpers.firstOrNull(this.positionFlow.positions());
        // With no known position this defaults to 0, and then the indicator stays hidden.
        int previousPosition = firstPosition != null ? firstPosition : 0;
        Logger logger = Logs.logger;
        int visible = 0;
        logger.debug("~!");
        logger.info("top newPosition: " + newPosition + " top previousPosition: " + previousPosition +
                " itemCount: " + this.adapterState.count);
        // Show the indicator only when scrolling back up in a long enough list.
        boolean from = newPosition < previousPosition && newPosition > 2 && this.adapterState.count > 9;
        // 8 is View.GONE, so a hidden indicator takes no layout space.
        this.indicatorView.setVisibility(from ? visible : 8);
        return UnitValue.INSTANCE;
    }
}
