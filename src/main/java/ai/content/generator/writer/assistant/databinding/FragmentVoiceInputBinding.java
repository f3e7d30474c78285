/*
 * Exposes the voice input sheet's RecyclerView, its send Button and its MaterialButton from a
 * LinearLayout root, so the sheet's code can fill the list and attach click handlers without
 * searching the tree again.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_voice_input (the voice input language sheet). */
public final class FragmentVoiceInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Button fabSendInput;
    public final MaterialButton actionButton;

    private FragmentVoiceInputBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        fabSendInput = rootView.findViewById(R.id.fabSendInput);
        actionButton = rootView.findViewById(R.id.actionButton);
    }

    /**
     * There is no inflate method here, so callers pass a root they inflated themselves; a root
     * that is not a LinearLayout fails the cast.
     */
    public static FragmentVoiceInputBinding bind(View view) {
        return new FragmentVoiceInputBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
