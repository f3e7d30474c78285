/*
 * Plain holder for the write settings sheet's seven views: the constructor stores each one in a
 * final field, and nothing here looks views up or changes them.
 */
package unnamed;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

/** The write settings sheet's binding (layout/fragment_write_settings, WriteSettingsFragment), made by ViewBindingLambda kind 20. */
public final class SliderRowBinding {
    public final TextView lengthTitle;
    public final TextView lengthValue;
    public final MaterialButton closeButton;
    public final MaterialSwitch extendedLengthToggle;
    public final Slider questionLengthSlider;
    public final Slider styleSlider;
    public final TextView saveTv;

    /**
     * Three TextViews and two Sliders share types here, so callers tell them apart only by
     * position and must pass them in the fields' declared order.
     */
    public SliderRowBinding(TextView lengthTitle, TextView lengthValue, MaterialButton closeButton,
            MaterialSwitch extendedLengthToggle, Slider questionLengthSlider, Slider styleSlider, TextView saveTv) {
        this.lengthTitle = lengthTitle;
        this.lengthValue = lengthValue;
        this.closeButton = closeButton;
        this.extendedLengthToggle = extendedLengthToggle;
        this.questionLengthSlider = questionLengthSlider;
        this.styleSlider = styleSlider;
        this.saveTv = saveTv;
    }
}
