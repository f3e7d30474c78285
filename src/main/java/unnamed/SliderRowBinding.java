package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_write_settings. */
public final class FragmentWriteSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Slider styleSlider;
    public final Slider questionLengthSlider;
    public final MaterialSwitch extendedLengthToggle;
    public final TextView saveTv;

    private FragmentWriteSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        styleSlider = rootView.findViewById(R.id.styleSlider);
        questionLengthSlider = rootView.findViewById(R.id.questionLengthSlider);
        extendedLengthToggle = rootView.findViewById(R.id.extendedLengthToggle);
        saveTv = rootView.findViewById(R.id.saveTv);
    }

    public static FragmentWriteSettingsBinding bind(View view) {
        return new FragmentWriteSettingsBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
