/*
 * Wraps the nav bar LinearLayout and caches its two MaterialButtons and its MaterialCardView by
 * id.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/nav_bar. */
public final class NavBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonOne;
    public final MaterialCardView cardTwo;
    public final MaterialButton buttonThree;

    /**
     * Public, with no bind or inflate, so a parent binding such as NavHostBinding passes the
     * included root; a null root throws at the first findViewById.
     */
    public NavBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        buttonOne = rootView.findViewById(R.id.buttonOne);
        cardTwo = rootView.findViewById(R.id.cardTwo);
        buttonThree = rootView.findViewById(R.id.buttonThree);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
