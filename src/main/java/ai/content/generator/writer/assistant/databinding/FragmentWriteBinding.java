/*
 * Maps the write screen's FrameLayout root onto typed fields: the question and answer editors with
 * their translation views, rails and speech panels, the action buttons, and nested header, image
 * preview and image source bindings. The constructor looks every view up once and wraps each
 * included sub-layout in its own binding class, so those nested roots must exist. bind returns a
 * WriteFragmentBinding rather than an instance of this class.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.global.EditRailView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import unnamed.WriteFragmentBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/fragment_write. bind() builds a unnamed.WriteFragmentBinding, the same
 * binding with the view names the write screen's state binder (QuestionAnswerBinder) uses.
 */
public class FragmentWriteBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View clearFocusArea;
    public final Button homeButton;
    public final Button backButton;
    public final TextView debugModeText;
    public final ImageView examplesIcon;
    /**
     * Header of the question card; its root must be a LinearLayout, since
     * WriteTextCardHeaderBinding.bind casts it.
     */
    public final WriteTextCardHeaderBinding questionCard;
    public final EditText questionInput;
    public final ProgressBar translationSpinnerQuestion;
    public final TextView translationTextQuestion;
    public final EditRailView questionRail;
    /** The speech panel shown in place of the question rail while the question is read aloud. */
    public final ItemChatDetailBinding.TtsPanelBinding questionTtsLayout;
    public final Button micButton;
    public final Button scanButton;
    public final Button startButton;
    public final Button clearButton;
    public final MaterialCardView generateButton;
    public final WriteTextCardHeaderBinding answerCard;
    public final FrameLayout answerContainer;
    public final EditText answerInput;
    public final LottieAnimationView spinnerAnswer;
    public final TextView translationTextAnswer;
    public final EditRailView answerRail;
    /** The speech panel shown in place of the answer rail while the answer is read aloud. */
    public final ItemChatDetailBinding.TtsPanelBinding answerTtsLayout;
    public final MaterialCardView translationsButton;
    public final Button clearAnswerButton;
    public final Button progressButton;
    public final WriteImagePreviewBinding imagePreview;
    public final WriteImageSourceBinding imageSource;
    /**
     * Anchor view located like the others; it is null if the layout has no snackbarAnchor id.
     */
    public final View snackbarAnchor;

    /**
     * Protected, so subclasses and classes in this package can call it; every field is assigned
     * exactly once here, before any can be read.
     */
    protected FragmentWriteBinding(FrameLayout rootView) {
        this.rootView = rootView;
        clearFocusArea = rootView.findViewById(R.id.clearFocusArea);
        homeButton = rootView.findViewById(R.id.homeButton);
        backButton = rootView.findViewById(R.id.backButton);
        debugModeText = rootView.findViewById(R.id.debugModeText);
        examplesIcon = rootView.findViewById(R.id.examplesIcon);
        // WriteTextCardHeaderBinding.bind dereferences the view it receives, so a missing
        // questionCard id fails here with NullPointerException rather than leaving a null field.
        questionCard = WriteTextCardHeaderBinding.bind(rootView.findViewById(R.id.questionCard));
        questionInput = rootView.findViewById(R.id.questionInput);
        translationSpinnerQuestion = rootView.findViewById(R.id.translationSpinnerQuestion);
        translationTextQuestion = rootView.findViewById(R.id.translationTextQuestion);
        questionRail = rootView.findViewById(R.id.questionRail);
        // TtsPanelBinding looks up its three views inside this included panel, so
        // questionTtsLayout must be present; answerTtsLayout below is built the same way.
        questionTtsLayout = new ItemChatDetailBinding.TtsPanelBinding(rootView.findViewById(R.id.questionTtsLayout));
        micButton = rootView.findViewById(R.id.micButton);
        scanButton = rootView.findViewById(R.id.scanButton);
        startButton = rootView.findViewById(R.id.startButton);
        clearButton = rootView.findViewById(R.id.clearButton);
        generateButton = rootView.findViewById(R.id.generateButton);
        answerCard = WriteTextCardHeaderBinding.bind(rootView.findViewById(R.id.answerCard));
        answerContainer = rootView.findViewById(R.id.answerContainer);
        answerInput = rootView.findViewById(R.id.answerInput);
        spinnerAnswer = rootView.findViewById(R.id.spinnerAnswer);
        translationTextAnswer = rootView.findViewById(R.id.translationTextAnswer);
        answerRail = rootView.findViewById(R.id.answerRail);
        answerTtsLayout = new ItemChatDetailBinding.TtsPanelBinding(rootView.findViewById(R.id.answerTtsLayout));
        translationsButton = rootView.findViewById(R.id.translationsButton);
        clearAnswerButton = rootView.findViewById(R.id.clearAnswerButton);
        progressButton = rootView.findViewById(R.id.progressButton);
        // Both image sub-bindings are built eagerly at construction; imagePreview's root must be a
        // LinearLayout and imageSource's a FrameLayout, matching the casts in their bind methods.
        imagePreview = WriteImagePreviewBinding.bind(rootView.findViewById(R.id.imagePreview));
        imageSource = WriteImageSourceBinding.bind(rootView.findViewById(R.id.imageSource));
        snackbarAnchor = rootView.findViewById(R.id.snackbarAnchor);
    }

    /**
     * Casts to FrameLayout and returns a WriteFragmentBinding, so a caller of
     * FragmentWriteBinding.bind receives that type rather than this one.
     */
    public static WriteFragmentBinding bind(View view) {
        return new WriteFragmentBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
