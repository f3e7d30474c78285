package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_credits_too_low. */
public final class FragmentCreditsTooLowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final Button primaryButton;
    public final Button secondaryButton;

    private FragmentCreditsTooLowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        messageText = rootView.findViewById(R.id.messageText);
        primaryButton = rootView.findViewById(R.id.primaryButton);
        secondaryButton = rootView.findViewById(R.id.secondaryButton);
    }

    public static FragmentCreditsTooLowBinding bind(View view) {
        return new FragmentCreditsTooLowBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
