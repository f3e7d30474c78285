package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_chat_detail: one exchange of a chat. */
public final class ItemChatDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView questionText;
    public final TextView questionTimeText;
    public final ProgressBar loadingChatAnswer;
    public final LinearLayout genieChatLayout;
    public final TextView answerText;
    public final TextView answerTimeText;
    public final TextView creditsText;

    public ItemChatDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        questionText = rootView.findViewById(R.id.questionText);
        questionTimeText = rootView.findViewById(R.id.questionTimeText);
        loadingChatAnswer = rootView.findViewById(R.id.loadingChatAnswer);
        genieChatLayout = rootView.findViewById(R.id.genieChatLayout);
        answerText = rootView.findViewById(R.id.answerText);
        answerTimeText = rootView.findViewById(R.id.answerTimeText);
        creditsText = rootView.findViewById(R.id.creditsText);
    }

    public static ItemChatDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemChatDetailBinding(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
