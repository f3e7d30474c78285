/*
 * Keeps three views of the purchase confirmation screen, a continue button and two texts, in final
 * fields set once by the constructor. It does no lookups of its own and does not implement
 * ViewBinding.
 */
package unnamed;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

/**
 * The purchase confirmation's binding (layout/fragment_credits_purchase_confirmation,
 * CreditsPurchaseConfirmationFragment), made by ViewBindingLambda kind 3.
 */
public final class HeaderBinding {
    public final MaterialButton continueToContent;
    public final TextView newCredits;
    public final TextView amountPurchased;

    /**
     * The caller finds these views and passes them in; none of them is checked for null here.
     */
    public HeaderBinding(MaterialButton continueToContent, TextView newCredits, TextView amountPurchased) {
        this.continueToContent = continueToContent;
        this.newCredits = newCredits;
        this.amountPurchased = amountPurchased;
    }
}
