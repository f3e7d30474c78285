package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Fragment resource and span helpers under the name R8 merged them into. */
public final class pp0 {
    private pp0() {
    }

    /** Takes span off the text of view (the spoken-word highlight once reading stops). */
    public static void P(TextView view, ForegroundColorSpan span) {
        CharSequence text = view.getText();
        if (text instanceof Spannable) {
            ((Spannable) text).removeSpan(span);
        }
    }

    /** The colour resource colorRes in fragment's theme. */
    public static int z(int colorRes, Fragment fragment) {
        return FragmentMessages.colorOf(colorRes, fragment);
    }

    /** The drawable resource drawableRes in fragment's theme. */
    public static Drawable t(int drawableRes, Fragment fragment) {
        return ContextCompat.getDrawable(fragment.requireContext(), drawableRes);
    }

    /** Runs block while fragment's view lives (launchOnViewLifecycle). */
    public static void J(Fragment fragment, yi0 block) {
        block.launchIn(fragment);
    }
}
