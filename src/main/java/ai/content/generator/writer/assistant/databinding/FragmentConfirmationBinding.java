/*
 * Holds direct references to the confirmation layout's title, loading ProgressBar and proButton,
 * looked up once from a LinearLayout root so callers avoid repeated findViewById searches.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_confirmation. */
public final class FragmentConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView confirmationTitle;
    public final ProgressBar loadingProgress;
    public final Button proButton;

    private FragmentConfirmationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        confirmationTitle = rootView.findViewById(R.id.confirmationTitle);
        loadingProgress = rootView.findViewById(R.id.loadingProgress);
        proButton = rootView.findViewById(R.id.proButton);
    }

    /**
     * Expects the inflated root of that layout: a view that is not a LinearLayout throws
     * ClassCastException, and an id absent from it leaves the matching field null.
     */
    public static FragmentConfirmationBinding bind(View view) {
        return new FragmentConfirmationBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
