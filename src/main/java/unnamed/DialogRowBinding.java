package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/**
 * The chat settings sheet's binding (layout/fragment_chat_settings, ChatSettingsFragment): the views
 * that ViewBindingLambda kind 0 keeps once it has found every view it looks up.
 */
public final class DialogRowBinding {
    public final MaterialSwitch translationToggle;
    public final MaterialButton closeButton;
    public final MaterialSwitch longChatToggle;
    /** The credits estimate (BranchedCallback kind 0). */
    public final TextView sliderValueText;
    public final Slider slider;
    /** Where the sheet's snackbars show (ClickDispatcher case 6). */
    public final TextView messageView;
    public final MaterialSwitch textToSpeechToggle;

    public DialogRowBinding(MaterialSwitch translationToggle, MaterialButton closeButton, MaterialSwitch longChatToggle,
            TextView sliderValueText, Slider slider, TextView messageView, MaterialSwitch textToSpeechToggle) {
        this.translationToggle = translationToggle;
        this.closeButton = closeButton;
        this.longChatToggle = longChatToggle;
        this.sliderValueText = sliderValueText;
        this.slider = slider;
        this.messageView = messageView;
        this.textToSpeechToggle = textToSpeechToggle;
    }

    /** The voice chat row: the row that holds the voice chat switch. */
    public LinearLayout getTextToSpeechRow() {
        return (LinearLayout) textToSpeechToggle.getParent();
    }
}
