/*
 * Binds layout fragment_text_to_speech from an inflated LinearLayout root. The constructor
 * resolves the voice list, two plain Buttons and the action MaterialButton by id once, and getRoot
 * hands back that same root.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_text_to_speech (the read-aloud voice sheet). */
public final class FragmentTextToSpeechBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerview;
    public final Button backButton;
    public final Button voiceStyles;
    public final MaterialButton actionButton;

    private FragmentTextToSpeechBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerview = rootView.findViewById(R.id.recyclerview);
        backButton = rootView.findViewById(R.id.backButton);
        voiceStyles = rootView.findViewById(R.id.voiceStyles);
        actionButton = rootView.findViewById(R.id.actionButton);
    }

    /**
     * Only binds and does not inflate. A root of any other type makes the cast throw
     * ClassCastException.
     */
    public static FragmentTextToSpeechBinding bind(View view) {
        return new FragmentTextToSpeechBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
