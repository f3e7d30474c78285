package unnamed;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

/** The views ViewBindingLambda case 13 keeps of a two-field form sheet: its two buttons and two inputs. */
public final class ButtonRowBinding {
    public final MaterialButton primaryButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final MaterialButton secondaryButton;

    public ButtonRowBinding(MaterialButton primaryButton, EditText firstInput, EditText secondInput, MaterialButton secondaryButton) {
        this.primaryButton = primaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.secondaryButton = secondaryButton;
    }
}
