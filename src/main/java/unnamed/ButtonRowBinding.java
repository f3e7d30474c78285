package unnamed;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

/**
 * The views ViewBindingLambda case 13 keeps of a two-field form sheet: its two buttons and two inputs.
 * LambdaDispatcher kind 11 enables {@link #button} (the primary one) once every entry is filled in.
 */
public final class ButtonRowBinding {
    public final MaterialButton primaryButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final MaterialButton secondaryButton;
    public final MaterialButton button;

    public ButtonRowBinding(MaterialButton primaryButton, EditText firstInput, EditText secondInput, MaterialButton secondaryButton) {
        this.primaryButton = primaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.secondaryButton = secondaryButton;
        this.button = primaryButton;
    }
}
