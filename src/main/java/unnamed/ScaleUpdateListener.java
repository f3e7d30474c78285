/*
 * Animator listener that copies each animated value into the view's X and Y scale, so the view
 * grows or shrinks evenly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final View view;

    public ScaleUpdateListener(Object model, TextView view) {
        this.owner = model;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Assumes the animator produces Float values; any other type throws ClassCastException.
        float value = (Float) animator.getAnimatedValue();
        this.view.setScaleX(value);
        this.view.setScaleY(value);

    }
}
