/*
 * Inflates the crash screen layout and holds its error text and its close and restart buttons,
 * each found once by id under the root.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/activity_crash. */
public final class ActivityCrashBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView errorText;
    public final Button closeButton;
    public final Button restartButton;

    private ActivityCrashBinding(LinearLayout rootView) {
        this.rootView = rootView;
        errorText = rootView.findViewById(R.id.error_text);
        closeButton = rootView.findViewById(R.id.close_button);
        restartButton = rootView.findViewById(R.id.restart_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from its XML layout_ attributes; the cast
     * throws unless the layout's root is a LinearLayout.
     */
    public static ActivityCrashBinding inflate(LayoutInflater inflater) {
        return new ActivityCrashBinding((LinearLayout) inflater.inflate(R.layout.activity_crash, null, false));
    }
}
