/*
 * Holds three views handed to its constructor, with no lookup and no root view of its own; the
 * final public fields are read directly and keep the same views for the binding's whole life.
 */
package unnamed;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

/** The credits-too-low sheet's binding (layout/fragment_credits_too_low, CreditsTooLowFragment), made by ViewBindingLambda kind 4. */
public final class FooterBinding {
    public final TextView messageText;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public FooterBinding(TextView messageText, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
