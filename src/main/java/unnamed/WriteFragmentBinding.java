package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.databinding.FragmentWriteBinding;
import ai.content.generator.writer.assistant.global.EditRailView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * The write screen's binding (layout/fragment_write) under the names its state binder
 * (QuestionAnswerBinder) and the scan steps give the views. FragmentWriteBinding.bind builds this
 * class, so both names stand for one binding; views both name the same are one field each.
 */
public final class WriteFragmentBinding extends FragmentWriteBinding {
    /** questionInput */
    public final EditText questionEditText;
    /** answerInput */
    public final EditText answerEditText;
    /** questionRail */
    public final EditRailView questionEditRail;
    /** answerRail */
    public final EditRailView answerEditRail;
    /** The image source sheet (imageSource), which WriteFragment.setLoadingVisible shows. */
    public final Root loadingLayout;
    public final View divider;
    public final View dividerAnswer;
    public final TextView greetingText;
    public final TextView creditsValue;
    public final MaterialCardView creditsInfoButton;
    public final View accountInfoButton;
    public final TextView characterCounter;
    public final View examplesDivider;
    /** micButton */
    public final View micIcon;
    public final View settingsDivider;
    public final ImageView configButton;
    public final View touchAreaConfig;
    public final View hintCard;
    /** clearButton, which clears the question. */
    public final View deleteTextIcon;
    public final View card;
    public final MaterialCardView focusOverlay;
    public final View deleteContainer;
    public final View infoIcon;
    public final TextView micToggleText;

    public WriteFragmentBinding(FrameLayout rootView) {
        super(rootView);
        questionEditText = questionInput;
        answerEditText = answerInput;
        questionEditRail = questionRail;
        answerEditRail = answerRail;
        loadingLayout = new Root(imageSource.getRoot());
        divider = rootView.findViewById(R.id.divider);
        dividerAnswer = rootView.findViewById(R.id.dividerAnswer);
        greetingText = rootView.findViewById(R.id.greetingText);
        creditsValue = rootView.findViewById(R.id.creditsValue);
        creditsInfoButton = rootView.findViewById(R.id.creditsInfoButton);
        accountInfoButton = rootView.findViewById(R.id.accountInfoButton);
        characterCounter = rootView.findViewById(R.id.characterCounter);
        examplesDivider = rootView.findViewById(R.id.examplesDivider);
        micIcon = micButton;
        settingsDivider = rootView.findViewById(R.id.settingsDivider);
        configButton = rootView.findViewById(R.id.configButton);
        touchAreaConfig = rootView.findViewById(R.id.touchAreaConfig);
        hintCard = rootView.findViewById(R.id.hintCard);
        deleteTextIcon = clearButton;
        card = rootView.findViewById(R.id.card);
        focusOverlay = rootView.findViewById(R.id.focusOverlay);
        deleteContainer = rootView.findViewById(R.id.deleteContainer);
        infoIcon = rootView.findViewById(R.id.infoIcon);
        micToggleText = rootView.findViewById(R.id.micToggleText);
    }

    /** An included layout of which only the root is used. */
    public static final class Root {
        public final View root;

        Root(View root) {
            this.root = root;
        }
    }
}
