/*
 * Binds one chat row: a LinearLayout holding the question side, the answer side and nested panels
 * for speech, feedback and the footer. The constructor finds each view once and wraps ttsLayout,
 * the two feedback blocks and the footer in small nested holder classes that do their own lookups.
 * inflate always inflates without attaching and adds the row to parent itself when asked.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.global.EditRailView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/item_chat_detail: one exchange of a chat. The chat rows name the two times
 * both questionTimeText/answerTimeText and questionTime/answerTime.
 */
public final class ItemChatDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout questionLayout;
    public final ImageView userIcon;
    public final TextView questionText;
    public final TextView questionTimeText;
    public final TextView questionTime;
    public final EditRailView questionEditRail;
    public final ProgressBar loadingChatAnswer;
    public final LinearLayout genieChatLayout;
    public final ImageView genieLogo;
    public final LinearLayout answerContainer;
    public final TextView answerText;
    public final LinearLayout answerDetails;
    public final TextView answerTimeText;
    public final TextView answerTime;
    public final TextView creditsText;
    public final EditRailView answerEditRail;
    public final TtsPanelBinding ttsLayout;
    public final FeedbackBinding negativeFeedback;
    public final FeedbackBinding positiveFeedback;
    public final FooterBinding footerLayout;

    /**
     * Public, so any caller holding an item_chat_detail root can wrap it without inflate;
     * TtsPanelBinding and FeedbackBinding call findViewById on their roots, so those included
     * views must exist, while FooterBinding only stores its root and accepts null.
     */
    public ItemChatDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        questionLayout = rootView.findViewById(R.id.questionLayout);
        userIcon = rootView.findViewById(R.id.userIcon);
        questionText = rootView.findViewById(R.id.questionText);
        questionTimeText = rootView.findViewById(R.id.questionTimeText);
        // Aliases questionTimeText: both fields reference one TextView, so text set through either
        // name is read back through the other; answerTime below works the same way.
        questionTime = questionTimeText;
        questionEditRail = rootView.findViewById(R.id.questionEditRail);
        loadingChatAnswer = rootView.findViewById(R.id.loadingChatAnswer);
        genieChatLayout = rootView.findViewById(R.id.genieChatLayout);
        genieLogo = rootView.findViewById(R.id.genieLogo);
        answerContainer = rootView.findViewById(R.id.answerContainer);
        answerText = rootView.findViewById(R.id.answerText);
        answerDetails = rootView.findViewById(R.id.answerDetails);
        answerTimeText = rootView.findViewById(R.id.answerTimeText);
        answerTime = answerTimeText;
        creditsText = rootView.findViewById(R.id.creditsText);
        answerEditRail = rootView.findViewById(R.id.answerEditRail);
        ttsLayout = new TtsPanelBinding(rootView.findViewById(R.id.ttsLayout));
        negativeFeedback = new FeedbackBinding(rootView.findViewById(R.id.negativeFeedback));
        positiveFeedback = new FeedbackBinding(rootView.findViewById(R.id.positiveFeedback));
        footerLayout = new FooterBinding(rootView.findViewById(R.id.footerLayout));
    }

    public static ItemChatDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own root with layout params
        // generated from parent, and adding it afterwards keeps the returned view the row itself;
        // attachToParent true with a null parent throws NullPointerException in addView.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemChatDetailBinding(root);
    }

    /** A row for a list: inflated against [parent], not attached. */
    public static ItemChatDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** layout/chat_tts_panel. */
    public static final class TtsPanelBinding {
        public final View root;
        public final Button ttsButton;
        public final MaterialCardView voiceCard;
        public final TextView voiceLabel;
        /** voiceLabel, as the write screen's state binder (QuestionAnswerBinder) names it. */
        public final TextView languageText;

        /**
         * Package-private, so only code in this package creates panels, as FragmentWriteBinding
         * does for its two speech panels; root must be non-null.
         */
        TtsPanelBinding(View root) {
            this.root = root;
            ttsButton = root.findViewById(R.id.ttsButton);
            voiceCard = root.findViewById(R.id.voiceCard);
            voiceLabel = root.findViewById(R.id.voiceLabel);
            languageText = voiceLabel;
        }
    }

    /** layout/chat_feedback. */
    public static final class FeedbackBinding {
        public final View root;
        public final MaterialCardView card;
        public final ImageView button;
        public final TextView message;

        /**
         * Looks up card, button and message inside one feedback root; it serves both
         * negativeFeedback and positiveFeedback, and because each lookup is scoped to its own
         * root, the shared ids resolve to separate views.
         */
        FeedbackBinding(View root) {
            this.root = root;
            card = root.findViewById(R.id.card);
            button = root.findViewById(R.id.button);
            message = root.findViewById(R.id.message);
        }
    }

    /** The row's footer. */
    public static final class FooterBinding {
        public final View root;

        /**
         * Stores the root only, with no child lookups, so a null footer is carried without error.
         */
        FooterBinding(View root) {
            this.root = root;
        }
    }
}
