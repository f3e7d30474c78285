/*
 * Implements a one-argument Kotlin function whose behaviour is chosen by the mode field, so one
 * class serves as several callbacks for the write screen. Modes 0 and 1 bind question and answer
 * rail states to the rails, speech bars, dividers and highlight jobs. Mode 2 refreshes the credits
 * views, mode 3 shows the greeting and credits for a user or a guest, and mode 4 binds the whole
 * screen state. Every other mode goes through handleTextAction, which reads the question or answer
 * text from the binding and shares, copies, translates or speaks it, or toggles the loading
 * layout. Highlight jobs are kept on the fragment so a later Done state can cancel them.
 */
package unnamed;

import ai.content.generator.writer.assistant.global.EditRailView;
import ai.content.generator.writer.assistant.global.NavigationActivity;
import ai.content.generator.writer.assistant.models.GenieUser;
import ai.content.generator.writer.assistant.write.WriteFragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import androidx.core.content.ContextCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class QuestionAnswerBinder extends Lambda implements Function1 {

    /**
     * Picks the branch in invoke and in handleTextAction; it is fixed at construction, so each
     * instance acts as a single callback.
     */
    public final int mode;
    /**
     * Read on every call: the fragment supplies strings, colors, jobs and the view model, and the
     * binding supplies the views.
     */
    public final WriteFragment fragment;
    public final WriteFragmentBinding binding;

    /**
     * The two constructors differ only in parameter order and store the same three values;
     * super(1) declares an arity of one for the Kotlin Lambda.
     */
    public QuestionAnswerBinder(WriteFragmentBinding binding, WriteFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
    }

    public QuestionAnswerBinder(WriteFragment fragment, WriteFragmentBinding binding, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Modes 5, 6, 7 and 8 share, copy, translate or speak the question text; 10 and 11 share or
     * copy the answer; the default speaks the answer. Text is read from the edit fields at the
     * moment of the call.
     */
    public final void handleTextAction(String action) {
        switch (mode) {
            case 5:
                FragmentExtensions.shareText((WriteFragment) fragment, ((WriteFragmentBinding) binding).questionEditText.getText().toString(), null, false, 6);
                break;

            case 6:
                ContextUtils.copyToClipboard(((WriteFragment) fragment).O(), ((WriteFragmentBinding) binding).questionEditText.getText().toString());
                break;

            case 7:
                // Translation and speech are tagged with the question caller, which the state
                // checks in invoke use to tell question results from answer results.
                FragmentExtensions.translate((WriteFragment) fragment, ((WriteFragmentBinding) binding).questionEditText.getText().toString(), ((WriteFragment) fragment).getTranslator(), TranslationType.CREATE_FRAGMENT_QUESTION, null);
                break;

            case 8:
                ((WriteFragment) fragment).getTtsManager().speak(((WriteFragmentBinding) binding).questionEditText.getText().toString(), TranslationType.CREATE_FRAGMENT_QUESTION, null, null);
                break;
            case 9: {
                // Any visibility other than VISIBLE, including INVISIBLE, counts as hidden, so the
                // call then shows the loading layout.
                View root = ((WriteFragmentBinding) binding).loadingLayout.root;
                // Toggle visibility
                ((WriteFragment) fragment).setLoadingVisible(!(root.getVisibility() == View.VISIBLE));
                break;
            }
            case 10:
                FragmentExtensions.shareText((WriteFragment) fragment, ((WriteFragmentBinding) binding).answerEditText.getText().toString(), null, false, 6);
                break;

            case 11:
                ContextUtils.copyToClipboard(((WriteFragment) fragment).O(), ((WriteFragmentBinding) binding).answerEditText.getText().toString());
                break;

            default:
                ((WriteFragment) fragment).getTtsManager().speak(((WriteFragmentBinding) binding).answerEditText.getText().toString(), TranslationType.CREATE_FRAGMENT_ANSWER, null, null);
                break;
        }
    }

    /**
     * Casts the argument to the type that each mode expects, so an argument of the wrong type
     * throws ClassCastException; every branch returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                // Question rail binding logic
                EditRailQuestionState questionState = (EditRailQuestionState) obj;
                // A null question state leaves every view unchanged.
                if (questionState != null) {
                    // Only speech started for the question counts as playing, so speech of the
                    // answer does not hide this rail.
                    boolean isPlaying = questionState.getTtsState() instanceof Speaking
                            && ((Speaking) questionState.getTtsState()).getCaller() == TranslationType.CREATE_FRAGMENT_QUESTION;
                    boolean isLoading = questionState.isLoading();
                    boolean isTranslating = questionState.getTranslationRequest().isNotIdle(Idle.INSTANCE.getCaller(questionState.getTranslationRequest()));
                    // Share, copy, translate and speech need a non-blank question with no loading
                    // and an idle translation; paste and text scan use canPaste, which drops the
                    // blank check so an empty field can still be filled.
                    boolean canInteract = !StringsKt.isBlank(questionState.getQuestion()) && !questionState.isLoading()
                            && questionState.getTranslationRequest() instanceof Idle;
                    boolean canPaste = !questionState.isLoading()
                            && questionState.getTranslationRequest() instanceof Idle;

                    // Show/hide Text-To-Speech toolbar and set language title
                    View ttsRoot = ((WriteFragmentBinding) binding).questionTtsLayout.root;
                    ttsRoot.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                    ((WriteFragmentBinding) binding).questionTtsLayout.languageText.setText(questionState.getTtsLanguage());

                    // Show/hide divider
                    View dividerQuestion = ((WriteFragmentBinding) binding).divider;
                    dividerQuestion.setVisibility(!isLoading && !isTranslating && !questionState.isTextScanning() ? View.VISIBLE : View.GONE);

                    // Each Speaking update starts highlighting the spoken text in the question
                    // field again and stores the job in translationJob; a Done from the question
                    // caller cancels that job, and a null job means none was started.
                    if (questionState.getTtsState() instanceof Speaking && isPlaying) {
                        String text = ((Speaking) questionState.getTtsState()).getText();
                        EditText editText = ((WriteFragmentBinding) binding).questionEditText;
                        ((WriteFragment) fragment).translationJob = FragmentExtensions.highlightSpokenText((WriteFragment) fragment, text, editText);
                    }
                    if (questionState.getTtsState() instanceof Done
                            && ((Done) questionState.getTtsState()).getCaller() == TranslationType.CREATE_FRAGMENT_QUESTION) {
                        Job job = ((WriteFragment) fragment).translationJob;
                        if (job != null) job.cancel((CancellationException) null);
                    }

                    // Show/hide the entire rail
                    EditRailView rail = ((WriteFragmentBinding) binding).questionEditRail;
                    // The divider above hides on loading, translation or scanning, while the rail
                    // hides in those cases and also during question playback.
                    rail.setVisibility(!isLoading && !isTranslating && !isPlaying && !questionState.isTextScanning() ? View.VISIBLE : View.GONE);

                    // Rail item enable logic
                    for (RailAction action : (List<RailAction>) CollectionsKt.listOf(new RailAction[] {
                            RailAction.SHARE, RailAction.COPY, RailAction.TRANSLATE, RailAction.TEXT_TO_SPEECH
                    })) {
                        rail.setItemEnabled(action, canInteract);
                    }
                    rail.setItemEnabled(RailAction.PASTE, canPaste);
                    rail.setItemEnabled(RailAction.TEXT_SCAN, canPaste);

                    // Tooltip handling
                    if (questionState.getTtsState() instanceof ErrorResult) {
                        // The error tooltip is anchored on the question divider view.
                        WriteFragment.showTooltip((WriteFragment) fragment, dividerQuestion, ((ErrorResult) questionState.getTtsState()).getMsg());
                    }
                }
                return unit;
            }

            case 1: {
                // Answer rail binding logic
                EditRailAnswerState answerState = (EditRailAnswerState) obj;

                // Uses the same rule as the question's canInteract and applies it to share, copy,
                // translate, edit and speech. The state is read without a null check, so callers
                // must pass a non-null value.
                boolean canShare = !StringsKt.isBlank(answerState.getAnswer())
                        && !answerState.isLoading() && answerState.getTranslationRequest() instanceof Idle;
                boolean isLoading = answerState.isLoading();
                boolean isPlaying = answerState.getTtsState() instanceof Speaking
                        && ((Speaking) answerState.getTtsState()).getCaller() == TranslationType.CREATE_FRAGMENT_ANSWER;

                boolean isTranslating = answerState.getTranslationRequest().isNotIdle(
                        Idle.INSTANCE.getCaller(answerState.getTranslationRequest()));

                // Show/hide Text-To-Speech toolbar and set language title
                View ttsRoot = ((WriteFragmentBinding) binding).answerTtsLayout.root;
                ttsRoot.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                ((WriteFragmentBinding) binding).answerTtsLayout.languageText.setText(answerState.getTtsLanguage());

                boolean isEditMode = answerState.getAnswerInEditMode();
                EditRailView rail = ((WriteFragmentBinding) binding).answerEditRail;
                // The edit icon follows whether the answer is in edit mode.
                rail.setAnswerEditModeIcon(isEditMode);

                // Show/hide divider
                View dividerAnswer = ((WriteFragmentBinding) binding).dividerAnswer;
                // Unlike the question divider, this one ignores text scanning.
                dividerAnswer.setVisibility(!isLoading && !isTranslating ? View.VISIBLE : View.GONE);

                // Show/hide the entire rail
                rail.setVisibility(!isLoading && !isTranslating && !isPlaying ? View.VISIBLE : View.GONE);

                // Rail item enable logic

                for (RailAction action : (List<RailAction>) CollectionsKt.listOf(new RailAction[] {
                        RailAction.SHARE, RailAction.COPY, RailAction.TRANSLATE, RailAction.EDIT, RailAction.TEXT_TO_SPEECH
                })) {
                    rail.setItemEnabled(action, canShare);
                }

                // Paste needs the answer field to have focus, with no loading and an idle
                // translation; blank text does not block it.
                rail.setItemEnabled(RailAction.PASTE, answerState.getEditTextAnswerHasFocus()
                        && !answerState.isLoading() && answerState.getTranslationRequest() instanceof Idle);

                // Tapping EDIT runs a BranchedCallback built with 11, this fragment and the
                // current state; the boolean passed is true only when the answer is not already in
                // edit mode.
                EditRailView.setClickListener$default(rail, RailAction.EDIT, null,
                        !answerState.getAnswerInEditMode(),
                        false, new BranchedCallback(11, fragment, answerState), 26);

                // Tooltip handling
                if (answerState.getTtsState() instanceof ErrorResult) {
                    WriteFragment.showTooltip((WriteFragment) fragment, dividerAnswer, ((ErrorResult) answerState.getTtsState()).getMsg());
                }

                // Answer highlighting uses ttsJob, kept apart from the question's translationJob,
                // so each side cancels only its own job.
                if (answerState.getTtsState() instanceof Speaking && isPlaying) {
                    String text = ((Speaking) answerState.getTtsState()).getText();
                    EditText editText = ((WriteFragmentBinding) binding).answerEditText;
                    ((WriteFragment) fragment).ttsJob = FragmentExtensions.highlightSpokenText((WriteFragment) fragment, text, editText);
                }
                if (answerState.getTtsState() instanceof Done
                        && ((Done) answerState.getTtsState()).getCaller() == TranslationType.CREATE_FRAGMENT_ANSWER) {
                    Job job = ((WriteFragment) fragment).ttsJob;
                    if (job != null) job.cancel((CancellationException) null);
                }

                return unit;
            }

            case 2: {
                // Credits UI logic
                Boolean hasCredits = (Boolean) obj;

                TextView creditsCountTextView = ((WriteFragmentBinding) binding).creditsValue;

                MaterialCardView infoButton = ((WriteFragmentBinding) binding).creditsInfoButton;

                // Only Boolean.TRUE counts; null and false both pass false.
                FragmentExtensions.updateCreditsUI((WriteFragment) fragment, creditsCountTextView, infoButton, Intrinsics.areEqual(hasCredits, Boolean.TRUE));
                return unit;
            }

            case 3: {
                // Update user info (name, credits) in UI
                GenieUser user = (GenieUser) obj;

                // A null user is shown as a guest: the account button shows, the credits info
                // button hides and the credit count reads ?.
                boolean hasUser = user != null;
                String guestText = ((WriteFragment) fragment).getString(2132017205);

                View infoButton = ((WriteFragmentBinding) binding).accountInfoButton;
                infoButton.setVisibility(!hasUser ? View.VISIBLE : View.GONE);

                String firstName = user != null ? user.getFirstName() : null;
                // A null or blank first name, for example only spaces, falls back to the guest
                // text; otherwise the name is capitalized and formatted into the greeting string.
                if (firstName == null || StringsKt.isBlank(firstName)) {
                    firstName = null;
                }

                String greeting = firstName != null
                        ? ((WriteFragment) fragment).getString(2132017436, TextHelpers.capitalized(firstName))
                        : guestText;
                greeting = hasUser ? greeting : guestText;

                ((WriteFragmentBinding) binding).greetingText.setText(greeting);

                // Credits print as a whole number, for example 25 becomes "25"; a user without a
                // credits value also gets ?.
                String credits = user != null && user.getCredits() != null
                        ? String.valueOf(user.getCredits().longValue())
                        : "?";
                ((WriteFragmentBinding) binding).creditsValue.setText(credits);

                MaterialCardView creditsInfoButton = ((WriteFragmentBinding) binding).creditsInfoButton;
                creditsInfoButton.setVisibility(hasUser ? View.VISIBLE : View.GONE);
                return unit;
            }

            case 4: {
                // Main UI state binder
                WriteFragmentState state = (WriteFragmentState) obj;

                // isBlank makes whitespace-only text count as empty.
                boolean isQuestionEmpty = StringsKt.isBlank(state.getQuestion());
                boolean isLoading = state.isLoading();
                TranslationRequest translationStatus = state.getTranslationRequest();
                // Only Translating and Downloading count here; Initializing, Failed, Success and
                // Idle do not.
                boolean isTtsProcessing = translationStatus instanceof Translating || translationStatus instanceof Downloading;

                // Needs no loading, a non-blank question, no scan and no translation in progress;
                // it drives the icon colors, the hint alpha and whether the hint is enabled.
                boolean isTranslatable = !isLoading && !StringsKt.isBlank(state.getQuestion()) && !state.isTextScanning() && !isTtsProcessing;
                boolean isDownloading = translationStatus instanceof Downloading;

                // Downloading picks one title string and any other state picks the second; both
                // are formatted with the language display name.
                int titleRes = isDownloading ? 2132017328 : 2132017730;
                HistoryItem history = state.getHistoryItem();
                Collection answerTranslations = (Collection) (history != null ? history.getAnswerTranslations() : null);
                // A missing history item, a null list or an empty list all give false.
                boolean hasAnswerTranslations = !(answerTranslations == null || answerTranslations.isEmpty());

                NamedEntry info = null;


                // info and caller stay null for Idle; a request type outside these six throws
                // NoWhenBranchMatchedException.
                if (translationStatus instanceof Initializing) {
                    info = ((Initializing) translationStatus).getInfo();
                } else if (translationStatus instanceof Translating) {
                    info = ((Translating) translationStatus).getInfo();
                } else if (translationStatus instanceof Downloading) {
                    info = ((Downloading) translationStatus).getInfo();
                } else if (translationStatus instanceof Failed) {
                    info = ((Failed) translationStatus).getInfo();
                } else if (translationStatus instanceof Success) {
                    info = ((Success) translationStatus).getInfo();
                } else if (!(translationStatus instanceof Idle)) {
                    throw new NoWhenBranchMatchedException();
                }


                TranslationType caller = null;
                if (translationStatus instanceof Initializing) {
                    caller = ((Initializing) translationStatus).getCaller();
                } else if (translationStatus instanceof Translating) {
                    caller = ((Translating) translationStatus).getCaller();
                } else if (translationStatus instanceof Downloading) {
                    caller = ((Downloading) translationStatus).getCaller();
                } else if (translationStatus instanceof Failed) {
                    caller = ((Failed) translationStatus).getCaller();
                } else if (translationStatus instanceof Success) {
                    caller = ((Success) translationStatus).getCaller();
                } else if (!(translationStatus instanceof Idle)) {
                    throw new NoWhenBranchMatchedException();
                }

                // The caller splits an in-progress translation between question and answer, so
                // only the side being translated swaps its field for a spinner and title.
                boolean isQuestionTtsProcessing = isTtsProcessing && caller == TranslationType.CREATE_FRAGMENT_QUESTION;
                boolean isAnswerTtsProcessing = isTtsProcessing && caller == TranslationType.CREATE_FRAGMENT_ANSWER;

                // The icon tint and the divider color share one color when translatable, but fall
                // back to different theme attributes otherwise.
                int dropdownIconColor = isTranslatable ? FragmentExtensions.getColor(2131100451, (WriteFragment) fragment) : ContextUtils.getThemeColor(2130968885, (WriteFragment) fragment);

                int dynamicColor = isTranslatable ? FragmentExtensions.getColor(2131100451, (WriteFragment) fragment)
                        : ContextUtils.getThemeColor(2130969008, (WriteFragment) fragment);

                ColorDrawable dynamicBackground = new ColorDrawable(ContextUtils.getThemeColor(2130968890, (WriteFragment) fragment));
                // A blank question takes priority over loading, so a blank question during loading
                // still gets the first attribute.
                int dynamicBorderColorAttr = isQuestionEmpty ? 2130969009
                        : (isLoading ? 2130969008 : 2130969895);

                // The delete area gets a plain color while loading, translating or empty, and gets
                // the drawable resource only when there is text and nothing is running.
                Drawable dynamicTouchDrawable = (isLoading || isQuestionEmpty || isTtsProcessing)
                        ? new ColorDrawable(FragmentExtensions.getColor(2131100448, (WriteFragment) fragment))
                        : ContextCompat.getDrawable(((WriteFragment) fragment).O(), 2131231095);

                // The hint is cleared while loading.
                String questionHint = isLoading ? "" : ((WriteFragment) fragment).getString(2132017284);
                TextView characterCounter = ((WriteFragmentBinding) binding).characterCounter;
                // Shows the current length over the maximum; for example 120 and 2000 give the two
                // formatted numbers with a slash between them.
                characterCounter.setText(AppInfo.formatNumber((Integer) state.getQuestion().length()) + "/" + AppInfo.formatNumber((Integer) state.getMaxQuestionLength()));

                // A new LengthFilter is set on every bind, so a changed maximum takes effect at
                // once and replaces any filters the field had.
                InputFilter[] filters = new InputFilter[1];
                int maxLen = state.getMaxQuestionLength();
                filters[0] = new InputFilter.LengthFilter(maxLen);

                EditText questionEditText = ((WriteFragmentBinding) binding).questionEditText;
                questionEditText.setFilters(filters);

                TextView counterView = ((WriteFragmentBinding) binding).characterCounter;
                // INVISIBLE rather than GONE keeps the counter's space in the layout.
                counterView.setVisibility(!isQuestionEmpty && !isQuestionTtsProcessing ? View.VISIBLE : View.INVISIBLE);

                // The error color shows only when the stored question is longer than the maximum;
                // a question exactly at the limit keeps the theme color.
                counterView.setTextColor(state.getQuestion().length() > state.getMaxQuestionLength()
                        ? FragmentExtensions.getColor(2131099765, (WriteFragment) fragment)
                        : ContextUtils.getThemeColor(2130968867, (WriteFragment) fragment));

                View spinnerAnswer = ((WriteFragmentBinding) binding).spinnerAnswer;
                // The answer spinner shows during loading or during a translation of the answer.
                spinnerAnswer.setVisibility(isAnswerTtsProcessing || isLoading ? View.VISIBLE : View.GONE);

                TextView answerTranslationText = ((WriteFragmentBinding) binding).translationTextAnswer;
                answerTranslationText.setVisibility(isAnswerTtsProcessing ? View.VISIBLE : View.GONE);
                // Without info, the display name argument is null.
                answerTranslationText.setText(((WriteFragment) fragment).getString(titleRes, info != null ? info.getDisplayName() : null));

                // During text scanning the question title shows the scanning string instead of the
                // translation title.
                String translationQuestion = state.isTextScanning()
                        ? ((WriteFragment) fragment).getString(2132017660)
                        : ((WriteFragment) fragment).getString(titleRes, info != null ? info.getDisplayName() : null);

                View questionSpinner = ((WriteFragmentBinding) binding).translationSpinnerQuestion;
                // The question spinner and title appear only during a question translation or a
                // scan, which are the same moments the question field hides.
                questionSpinner.setVisibility(!isQuestionTtsProcessing && !state.isTextScanning() ? View.GONE : View.VISIBLE);
                TextView questionTranslationTextView = ((WriteFragmentBinding) binding).translationTextQuestion;
                questionTranslationTextView.setVisibility(!isQuestionTtsProcessing && !state.isTextScanning() ? View.GONE : View.VISIBLE);
                questionTranslationTextView.setText(translationQuestion);

                // Any one of the four conditions hides the translations button: no saved answer
                // translations, loading, an answer translation in progress, or a blank answer.
                boolean hideTranslations = ((List<Boolean>) CollectionsKt.listOf(new Boolean[] {
                        !hasAnswerTranslations, isLoading, isAnswerTtsProcessing, StringsKt.isBlank(state.getAnswer())
                })).contains(true);
                View translationsButton = ((WriteFragmentBinding) binding).translationsButton;
                translationsButton.setVisibility(hideTranslations ? View.INVISIBLE : View.VISIBLE);
                questionEditText.setVisibility(isQuestionTtsProcessing || state.isTextScanning() ? View.GONE : View.VISIBLE);
                // The question field locks while loading, while translating the question, while
                // scanning, or while any speech is playing.
                questionEditText.setEnabled(!isLoading && !isQuestionTtsProcessing && !state.isTextScanning() && !(state.getTtsState() instanceof Speaking));

                EditText answerEditText = ((WriteFragmentBinding) binding).answerEditText;
                answerEditText.setVisibility(!isAnswerTtsProcessing && !isLoading ? View.VISIBLE : View.GONE);
                // The answer field is editable only when it has non-blank text, edit mode is on
                // and no speech is playing.
                answerEditText.setEnabled(!StringsKt.isBlank(state.getAnswer()) && state.getAnswerInEditMode() && !(state.getTtsState() instanceof Speaking));

                // While the answer is being spoken its text is left untouched; otherwise each bind
                // replaces it with the trimmed answer from the state.
                if (!(state.getTtsState() instanceof Speaking && ((Speaking) state.getTtsState()).getCaller() == TranslationType.CREATE_FRAGMENT_ANSWER)) {
                    answerEditText.setText(StringsKt.trim((CharSequence) state.getAnswer()).toString());
                }

                if (state.getAnswerInEditMode()) {
                    // Edit mode moves focus to the answer field.
                    answerEditText.requestFocus();
                }

                View examplesDivider = ((WriteFragmentBinding) binding).examplesDivider;
                // The examples divider and arrow show unless loading or translating; their colors
                // follow translatability.
                examplesDivider.setVisibility(!isLoading && !isTtsProcessing ? View.VISIBLE : View.GONE);
                examplesDivider.setBackground(new ColorDrawable(dynamicColor));
                examplesDivider.setVisibility(!isLoading && !isTtsProcessing ? View.VISIBLE : View.GONE);

                ImageView dropdownArrow = ((WriteFragmentBinding) binding).examplesIcon;
                dropdownArrow.setVisibility(!isLoading && !isTtsProcessing ? View.VISIBLE : View.GONE);
                dropdownArrow.setColorFilter(dropdownIconColor);

                View microphone = ((WriteFragmentBinding) binding).micIcon;
                // The microphone appears only for a blank question with no question translation or
                // scan.
                microphone.setVisibility(isQuestionEmpty && !isQuestionTtsProcessing && !state.isTextScanning() ? View.VISIBLE : View.GONE);

                // The settings divider, button and touch area hide, and the touch area is
                // disabled, while loading, translating or scanning.
                boolean isSettingsVisible = !isLoading && !isTtsProcessing && !state.isTextScanning();
                int configIconTint = isTranslatable ? FragmentExtensions.getColor(2131100451, (WriteFragment) fragment) : ContextUtils.getThemeColor(2130968885, (WriteFragment) fragment);

                View configDivider = ((WriteFragmentBinding) binding).settingsDivider;
                configDivider.setVisibility(isSettingsVisible ? View.VISIBLE : View.GONE);

                ImageView configImageView = ((WriteFragmentBinding) binding).configButton;
                configImageView.setVisibility(isSettingsVisible ? View.VISIBLE : View.GONE);
                configImageView.setColorFilter(configIconTint);

                configDivider.setBackgroundColor(dynamicColor);

                View configTouchArea = ((WriteFragmentBinding) binding).touchAreaConfig;
                configTouchArea.setVisibility(isSettingsVisible ? View.VISIBLE : View.GONE);
                configTouchArea.setEnabled(isSettingsVisible);

                // The hint card follows the same three conditions as the settings controls.
                boolean isHintEnabled = !isLoading && !isTtsProcessing && !state.isTextScanning();
                View hintCard = ((WriteFragmentBinding) binding).hintCard;
                hintCard.setEnabled(isHintEnabled);

                View deleteIcon = ((WriteFragmentBinding) binding).deleteTextIcon;
                // The delete icon stays in the layout as INVISIBLE whenever the question is blank,
                // work is running or speech is playing.
                deleteIcon.setVisibility(!isQuestionEmpty && !isLoading && !isTtsProcessing && !state.isTextScanning() && !(state.getTtsState() instanceof Speaking) ? View.VISIBLE : View.INVISIBLE);

                // A blank question cannot be created: the create button (and so the Done key) is off.
                ((WriteFragmentBinding) binding).generateButton.setEnabled(!isQuestionEmpty);

                View card = ((WriteFragmentBinding) binding).card;
                card.setBackground(dynamicBackground);

                MaterialCardView focusOverlay = ((WriteFragmentBinding) binding).focusOverlay;
                focusOverlay.setStrokeColor(ContextUtils.getThemeColor(dynamicBorderColorAttr, (WriteFragment) fragment));

                View deleteContainer = ((WriteFragmentBinding) binding).deleteContainer;
                deleteContainer.setBackground(dynamicTouchDrawable);

                View card2Icon = ((WriteFragmentBinding) binding).infoIcon;
                // Uses the raw length rather than isBlank: a question of only spaces hides the
                // info icon even though isQuestionEmpty is true.
                card2Icon.setVisibility(state.getQuestion().length() == 0 && !isLoading ? View.VISIBLE : View.GONE);

                // A state that is not translatable dims the hint text to a third of full opacity
                // and disables it.
                float textAlpha = isTranslatable ? 1.0F : 0.33F;
                TextView micToggleText = ((WriteFragmentBinding) binding).micToggleText;
                micToggleText.setAlpha(textAlpha);
                micToggleText.setText(questionHint);
                micToggleText.setTextColor(ContextUtils.getThemeColor(isQuestionEmpty ? 2130969008
                        : 2130968858, (WriteFragment) fragment));
                micToggleText.setEnabled(isTranslatable);

                // A successful question translation is written into the question field and into
                // the view model; an answer translation goes only to the view model, and the
                // answer field here is written only from state.getAnswer().
                if (translationStatus instanceof Success) {
                    if (caller != null) {
                        switch (caller) {
                            case CREATE_FRAGMENT_QUESTION: {
                                Success question = (Success) translationStatus;
                                questionEditText.setText(question.getTranslation());
                                ((WriteFragment) fragment).getViewModel().updateQuestion((question).getTranslation());
                                break;
                            }
                            case CREATE_FRAGMENT_ANSWER:
                                ((WriteFragment) fragment).getViewModel().updateAnswer(((Success) translationStatus).getTranslation());
                                break;
                            default:
                                break;
                        }
                    }

                } else if (translationStatus instanceof Failed) {
                    // A failed translation shows a snackbar with its user message, anchored in the
                    // hosting NavigationActivity.
                    UiHelpers.showSnackbar(
                            ((NavigationActivity) ((WriteFragment) fragment).N()).getSnackbarAnchor(),
                            null,
                            2131231157,
                            null,
                            0,
                            2131099765,
                            -2,
                            null,
                            ((WriteFragment) fragment).o(),
                            ((Failed) translationStatus).getUserMsg(),
                            null,
                            null,
                            30010
                    );
                }
                // The state's error is passed to showError on every bind, whatever the translation
                // status.
                FragmentExtensions.showError(((WriteFragment) fragment), state.getError());
                return unit;
            }

            // Modes 5 to 11 and any unknown mode all cast the argument to String, so an argument
            // that is not a String throws; handleTextAction then switches on mode again to pick
            // the action.
            case 5:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
            case 6:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
            case 7:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
            case 8:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
            case 9:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
            case 10:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
            case 11:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
            default:
                handleTextAction((String) obj);
                return Unit.INSTANCE;
        }
    }

}
