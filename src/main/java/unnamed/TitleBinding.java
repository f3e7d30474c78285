/*
 * Holds a title text and two buttons in final fields, set once by the constructor, so callers
 * reach the views directly without looking them up again.
 */
package unnamed;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

/** The share sheet's binding (layout/fragment_share, ShareFragment), made by ViewBindingLambda kind 19. */
public final class TitleBinding {
    public final TextView titleText;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * Stores each view as given; nothing here checks for null.
     */
    public TitleBinding(TextView titleText, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
