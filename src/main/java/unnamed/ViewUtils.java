/*
 * Static view helpers. At class load it creates a fallback and tries to build a
 * FragmentTransitionSupport provider by reflection. It also applies one visibility value to a list
 * of views and forwards snackbar requests to UiHelpers.showSnackbar.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.FragmentTransitionSupport;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils {
    public static final ViewFallback fallback;
    public static final FragmentTransitionImpl provider;

    static {
        fallback = new ViewFallback();
        // The provider stays null when it cannot be instantiated.
        FragmentTransitionImpl viewProvider = null;
        try {
            // Uses reflective no-argument construction. Callers of provider must handle null,
            // because any exception here is swallowed.
            viewProvider = (FragmentTransitionImpl) FragmentTransitionSupport.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
        provider = viewProvider;
    }

    /**
     * The value i is applied to every element, and each element must be a View or the cast fails.
     * An empty list changes nothing.
     */
    public static final void setVisibilityAll(int i, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(i);
        }
    }

    /**
     * UiHelpers.showSnackbar with the icon drawn: the string messageRes formatted with formatArg
     * (or messageText), the icon iconRes tinted iconColorRes, for duration ms.
     */
    public static final com.google.android.material.snackbar.Snackbar showSnackbar(
            View view, Integer messageRes, int iconRes, String formatArg, int animationMode, int iconColorRes,
            int duration, String actionText, androidx.lifecycle.LifecycleOwner owner, String messageText,
            kotlin.jvm.functions.Function1<View, kotlin.Unit> onAction, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        // Every argument is passed through unchanged, followed by a fixed final argument of
        // 0x4000.
        return UiHelpers.showSnackbar(view, messageRes, iconRes, formatArg, animationMode, iconColorRes, duration,
                actionText, owner, messageText, onAction, onDismiss, 0x4000);
    }
}
