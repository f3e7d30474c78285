package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The child view lookup of view binding classes (ViewBindings.findChildViewById), as ViewBindingLambda names it. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
