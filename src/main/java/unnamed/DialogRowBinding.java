package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/** View binding of layout/fragment_chat_settings (the chat settings sheet). */
public final class FragmentChatSettingsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout textToSpeechRow;
    public final MaterialSwitch textToSpeechToggle;
    public final MaterialSwitch translationToggle;
    public final MaterialSwitch longChatToggle;
    public final Slider slider;
    public final TextView messageView;
    public final MaterialButton closeButton;

    public FragmentChatSettingsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        textToSpeechRow = rootView.findViewById(R.id.text_to_speech_row);
        textToSpeechToggle = rootView.findViewById(R.id.voice_chat_switch);
        translationToggle = rootView.findViewById(R.id.auto_translate_switch);
        longChatToggle = rootView.findViewById(R.id.long_chat_switch);
        slider = rootView.findViewById(R.id.chat_slider);
        messageView = rootView.findViewById(R.id.sheet_done_text);
        closeButton = rootView.findViewById(R.id.sheet_close_button);
    }

    public static FragmentChatSettingsBinding bind(View view) {
        return new FragmentChatSettingsBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
