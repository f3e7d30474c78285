/*
 * Looks up the translation chooser's views once, when bind wraps an inflated layout root, and
 * keeps them in public fields. bind casts the view to FrameLayout, so it must be given the
 * layout's root and not a child. Each findViewById result is stored as it comes, so an id missing
 * from the view leaves that field null.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/** View binding of layout/fragment_translate_settings, the translation service chooser (TranslateSettingsFragment). */
public final class RadioCardBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView googleServiceCard;
    public final MaterialCardView openAiServiceCard;
    public final MaterialRadioButton googleOption;
    public final MaterialRadioButton openAiOption;
    public final MaterialButton closeButton;

    private RadioCardBinding(FrameLayout rootView) {
        this.rootView = rootView;
        googleServiceCard = rootView.findViewById(R.id.google_service_card);
        openAiServiceCard = rootView.findViewById(R.id.openai_service_card);
        googleOption = rootView.findViewById(R.id.google_service_radio);
        openAiOption = rootView.findViewById(R.id.openai_service_radio);
        closeButton = rootView.findViewById(R.id.sheet_close_button);
    }

    public static RadioCardBinding bind(View view) {
        return new RadioCardBinding((FrameLayout) view);
    }

    /**
     * This is the same view that was passed to bind.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
