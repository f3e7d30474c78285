/*
 * Binds one conversation's layout: the message list, an error line, and the input row with the
 * settings, info, question field and send button, each found once by id.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_chatting. */
public final class FragmentChattingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * ChattingFragment shows this when errorMessage holds an error and hides it when that flow
     * turns null.
     */
    public final TextView errorText;
    public final LinearLayout inputLayout;
    public final Button settingsButton;
    public final Button infoButton;
    public final EditText questionInput;
    /**
     * Disabled while ChattingViewModel.isProcessing is true, so a second question cannot be sent
     * in the middle of a request.
     */
    public final Button sendButton;

    public FragmentChattingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        errorText = rootView.findViewById(R.id.errorText);
        inputLayout = rootView.findViewById(R.id.inputLayout);
        settingsButton = rootView.findViewById(R.id.settingsButton);
        infoButton = rootView.findViewById(R.id.infoButton);
        questionInput = rootView.findViewById(R.id.questionInput);
        sendButton = rootView.findViewById(R.id.sendButton);
    }

    /**
     * Casts the view to LinearLayout, so it must be the root of fragment_chatting.
     */
    public static FragmentChattingBinding bind(View view) {
        return new FragmentChattingBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
