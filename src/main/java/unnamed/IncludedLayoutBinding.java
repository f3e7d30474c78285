package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of a layout included in the translation service sheet (ViewBindingLambda case 16): only its root is used. */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludedLayoutBinding bind(View view) {
        return new IncludedLayoutBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
