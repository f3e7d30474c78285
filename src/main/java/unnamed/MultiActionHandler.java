/*
 * Packs several unrelated two-argument callbacks into one function object: switchId picks the
 * behavior, and target is cast to the object that behavior acts on. invoke sends ids 0 and 1 to
 * onFocusChanged and ids 2 and 3 to dispatchChange, which switch on the same id again. Ids 4 to 6
 * share text to an app or toggle a voice option with snackbar feedback, and every other id folds
 * coroutine context elements into a count. Each id works only with its matching target type, and
 * any other target fails its cast with ClassCastException.
 */
package unnamed;

import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment;
import ai.content.generator.writer.assistant.global.NavigationActivity;
import ai.content.generator.writer.assistant.history.HistoryFragment;
import ai.content.generator.writer.assistant.history.detail.WriteDetailFragment;
import ai.content.generator.writer.assistant.speech.input.VoiceInputViewModel;
import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class MultiActionHandler extends Lambda implements Function2 {
    /**
     * Fixed at construction. Every method switches on it, so it decides both the branch taken and
     * the type target must have: 0 ChattingFragment, 1 ChatSettingsFragment, 2 HistoryFragment, 3
     * WriteDetailFragment, 4 ShareFragment, 5 VoiceInputFragment, 6 TextToSpeechFragment, and any
     * other value ContextHolder.
     */
    public final int switchId;
    public final Object target;

    public MultiActionHandler(Object target, int switchId) {
        // Arity 2 matches the Function2 contract that invoke implements.
        super(2);
        this.switchId = switchId;
        this.target = target;
    }

    /**
     * Reacts to a selected position. For id 2 on HistoryFragment, position 1 opens a date range
     * picker and any other position clears the selection. For any other id it shows text on
     * WriteDetailFragment.
     */
    public final void dispatchChange(int position) {
        int switchId = this.switchId;
        Object target = this.target;
        switch (switchId) {
            case 2: {
                if (position == 1) {
                    HistoryFragment historyFragment = (HistoryFragment) target;
                    // Milliseconds are built from whole epoch seconds, so any sub-second part is
                    // dropped. This same value bounds the validators, the constraint end and the
                    // default selection end.
                    long now = ZonedDateTime.now().toEpochSecond() * 1000;
                    ArrayList arrayList = new ArrayList<>();
                    // The validators allow only days from 90 days ago up to now, and allOf
                    // requires a day to pass both checks.
                    long earliest = ZonedDateTime.now().minusDays(90L).toEpochSecond() * 1000;
                    arrayList.add(DateValidatorPointForward.from(earliest));
                    arrayList.add(DateValidatorPointBackward.before(now));
                    // The navigable months run from this fixed day in the system zone up to now,
                    // separately from the 90-day window that decides which days can be selected.
                    ChronoZonedDateTime firstDay = ZonedDateTime.of(2022, 12, 28, 0, 0, 0, 0, ZoneId.systemDefault());
                    ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
                    constraintsBuilder.validator = CompositeDateValidator.allOf(arrayList);
                    constraintsBuilder.start = firstDay.toEpochSecond() * 1000;
                    constraintsBuilder.openAt = now;
                    constraintsBuilder.end = now;
                    CalendarConstraints constraints = constraintsBuilder.build();
                    DateSelection dateSelection = new DateSelection();
                    // Title text comes from a string resource and is handed to the picker under
                    // TITLE_TEXT_KEY.
                    String title = historyFragment.getString(2132017268);
                    // The default selection spans the last 14 days, from 14 days before now up to
                    // now. Start therefore never exceeds end here, and the range check below
                    // passes for these values.
                    Long lValueOf = ZonedDateTime.now().minusDays(14L).toEpochSecond() * 1000;
                    Long lValueOf2 = now;
                    if (lValueOf != null && lValueOf2 != null && lValueOf.longValue() > lValueOf2.longValue()) {
                        throw new IllegalArgumentException();
                    }
                    dateSelection.selectedStart = lValueOf == null ? null : Long.valueOf(UtcDates.canonicalYearMonthDay(lValueOf.longValue()));
                    dateSelection.selectedEnd = lValueOf2 == null ? null : Long.valueOf(UtcDates.canonicalYearMonthDay(lValueOf2.longValue()));
                    // An opening month is chosen here only when the built constraints lack one.
                    // month2 starts as the range start, so if neither the first selected day nor
                    // today falls between start and end, the picker opens at start.
                    if (constraints.openAt == null) {
                        boolean empty = dateSelection.getSelectedDays().isEmpty();
                        Month month = constraints.end;
                        Month month2 = constraints.start;
                        // Open at the first selected day if it is in range, otherwise at today if that is in range.
                        chooseOpenMonth: {
                            Month month3;
                            if (!empty) {
                                month3 = Month.create((Long) dateSelection.getSelectedDays().iterator().next());
                                if (month3.compareTo(month2) >= 0 && month3.compareTo(month) <= 0) {
                                    month2 = month3;
                                    break chooseOpenMonth;
                                }
                            }
                            month3 = new Month(UtcDates.getTodayCalendar());
                            if (month3.compareTo(month2) >= 0 && month3.compareTo(month) <= 0) {
                                month2 = month3;
                            }
                        }
                        constraints.openAt = month2;
                    }
                    // The picker takes its setup from this bundle: selector and constraints go in
                    // their parcelable forms, and zero resource ids and null texts fill the
                    // remaining keys.
                    MaterialDatePicker datePicker = new MaterialDatePicker<>();
                    Bundle bundle = new Bundle();
                    bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
                    bundle.putParcelable("DATE_SELECTOR_KEY", dateSelection.toSelector());
                    bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints.toConstraints());
                    bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                    bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2132017556);
                    bundle.putCharSequence("TITLE_TEXT_KEY", title);
                    bundle.putInt("INPUT_MODE_KEY", 0);
                    bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                    bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                    bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                    bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                    datePicker.setArguments(bundle);
                    // The listener receives the fragment and now. Wrapping it in
                    // PositiveButtonListener and registering it ties it to the picker's positive
                    // button.
                    DatePickerListener datePickerListener = new DatePickerListener(historyFragment, now);
                    PositiveButtonListener positiveButtonListener = new PositiveButtonListener(datePickerListener);
                    datePicker.addOnPositiveButtonClickListener(positiveButtonListener);
                    // Shown through the parent fragment manager under a fixed tag.
                    datePicker.show(historyFragment.getParentFragmentManager(), "genie date picker");
                } else {
                    // Any position other than 1 clears the selection state, then shows a snackbar
                    // anchored to the activity's snackbar anchor. The activity must be a
                    // NavigationActivity or the cast throws.
                    HistoryFragment historyFragment = (HistoryFragment) target;
                    historyFragment.getViewModel().getSelectionState().setValue(null);
                    UiHelpers.showSnackbar(((NavigationActivity) historyFragment.requireActivity()).getSnackbarAnchor(), 2132017301, 2131231167, null, 0, 0, 0, null,
                            historyFragment.getViewLifecycleOwner(), null, null, null, 32248);
                }
                return;
            }
            // Reached by id 3 through invoke. Position 0 shows the original answer and position n
            // shows translation n - 1. For example, with two translations, position 2 shows the
            // second one, and position 3 gets null from getOrNull.
            default: {
                WriteDetailFragment writeDetailFragment = (WriteDetailFragment) target;
                TextView textView = writeDetailFragment.getBinding().textResponseContent;
                String answer;
                if (position == 0) {
                    answer = writeDetailFragment.getItem().getAnswer();
                } else {
                    List<AnswerTranslation> answerTranslations = writeDetailFragment.getItem().getAnswerTranslations();
                    // A missing list, an out-of-range position or a null translated text returns
                    // early, leaving the shown text unchanged.
                    if (answerTranslations == null) {
                        return;
                    }
                    AnswerTranslation answerTranslation = (AnswerTranslation) CollectionsKt.getOrNull(answerTranslations, position - 1);
                    if (answerTranslation == null) {
                        return;
                    }
                    answer = answerTranslation.getTranslatedText();
                    if (answer == null) {
                        return;
                    }
                }
                textView.setText(answer);
                return;
            }
        }
    }

    /**
     * Id 0 copies the flag into the chat view model's inputFocused. Every other id, reached as id
     * 1 through invoke, saves the chat max-tokens preference asynchronously instead.
     */
    public final void onFocusChanged(View view, boolean z) {
        int switchId = this.switchId;
        Object target = this.target;
        switch (switchId) {
            case 0: {
                // Only the flag is used, but a null view still throws at this check.
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                ChattingFragment chattingFragment = (ChattingFragment) target;
                chattingFragment.getViewModel().inputFocused.setValue(z);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                DataStoreManager dataStoreManager = ((ChatSettingsFragment) target).getDataStoreManager();
                // Example: true saves 16000 and false saves 4000 under chatMaxTokensPref, on the
                // same DataStoreManager that owns that key.
                int i = z ? 16000 : 4000;
                dataStoreManager.saveIntAsync(dataStoreManager.chatMaxTokensPref, i);
                return;
            }
        }
    }

    /**
     * Argument types depend on the id: a View and Boolean for 0 and 1, a Number position and
     * ChoiceSource for 2 and 3, a CardData and View for 4, an option and Boolean for 5 and 6, and
     * otherwise a running Integer count and a context Element. Ids 0 to 6 return Unit, while the
     * fold branch returns the new count.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int switchId = this.switchId;
        Job foundJob = null;
        Object target = this.target;
        switch (switchId) {
            case 0:
                // A null Boolean fails when it is unboxed into onFocusChanged's boolean parameter.
                onFocusChanged((View) obj, (Boolean) obj2);
                return unit;
            case 1:
                onFocusChanged((View) obj, (Boolean) obj2);
                return unit;
            case 2: {
                // The second argument must still be a ChoiceSource to pass the cast, though only
                // the position is passed on.
                int iIntValue = ((Number) obj).intValue();
                ChoiceSource choiceSource = (ChoiceSource) obj2;
                dispatchChange(iIntValue);
                return unit;
            }
            case 3: {
                int iIntValue = ((Number) obj).intValue();
                ChoiceSource choiceSource = (ChoiceSource) obj2;
                dispatchChange(iIntValue);
                return unit;
            }
            case 4: {
                CardData cardData = (CardData) obj;
                View view = (View) obj2;
                Intrinsics.checkNotNullParameter(cardData, "app");
                Intrinsics.checkNotNullParameter(view, "v");
                ShareFragment shareFragment = (ShareFragment) target;
                // Sharing placeholder text is logged as an error but does not stop the share.
                if (Intrinsics.areEqual((String) shareFragment.shareText.getValue(), (String) shareFragment.placeholderText.getValue())) {
                    Logs.INSTANCE.error("ShareFragment opened without content", new Throwable("NoContent"));
                }
                String string;
                // Chat answers use a fixed subject string. Otherwise the subject stays null here
                // and is built below from the formatted timestamp.
                if ((Boolean) shareFragment.isChatAnswer.getValue()) {
                    string = shareFragment.getString(2132017676);
                } else {
                    string = null;
                }
                String str = (String) shareFragment.shareText.getValue();
                long jLongValue = ((Number) shareFragment.timestamp.getValue()).longValue();
                // Kept as the last resort: it runs only if both the direct share and the app
                // launch fail.
                ShareFallback shareFallback = new ShareFallback(shareFragment, cardData, view, 1);
                Intrinsics.checkNotNullParameter(str, "text");
                String formattedDate = DateFormatter.formatTimestamp(jLongValue, shareFragment.requireContext(), false);
                if (string == null) {
                    string = shareFragment.getString(2132017270, formattedDate);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
                // A plain-text SEND intent limited to the chosen app's package, carrying the text
                // and the subject.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage(cardData.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", str);
                intent.putExtra("android.intent.extra.SUBJECT", string);
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", "ai.content.generator.writer.assistant");
                Object shareResult;
                // Any throw from startActivity, such as no matching activity in that package,
                // becomes a Result.Failure instead of escaping.
                try {
                    shareFragment.startActivity(intent);
                    shareResult = unit;
                } catch (Throwable th) {
                    shareResult = ResultKt.createFailure(th);
                }
                // On failure, the text is copied to the clipboard and a message is shown before
                // the app's main activity is launched for its user with the text in the options
                // bundle. The copy is therefore in place even when the launch fails, and a throw
                // from the copy or the message skips the launch and counts as a launch failure.
                if (shareResult instanceof Result.Failure) {
                    UserHandle userId = cardData.getUserId();
                    Intrinsics.checkNotNullParameter(userId, "userHandle");
                    Object launchResult;
                    try {
                        Bundle bundle = Extensions.bundleOf(new Pair("android.intent.extra.TEXT", str));
                        Context context = shareFragment.requireContext();
                        Extensions.copyToClipboard(context, str);
                        UiHelpers.showMessage(shareFragment, 2132017274, null, false, 30);
                        Extensions.getLauncherApps(context).startMainActivity(cardData.getComp(), userId, null, bundle);
                        launchResult = unit;
                    } catch (Throwable th2) {
                        launchResult = ResultKt.createFailure(th2);
                    }
                    // A failed launch is logged with the card and user handle, then shareFallback
                    // runs.
                    Throwable error = launchResult instanceof Result.Failure ? ((Result.Failure) launchResult).exception : null;
                    if (error != null) {
                        Logs.INSTANCE.error("error opening app=" + cardData + " userhandle=" + userId, error);
                    }
                    if (launchResult instanceof Result.Failure) {
                        shareFallback.invoke();
                    }
                }
                return unit;
            }
            case 5: {
                // Toggles one voice input language. The view model update runs in the view model's
                // scope with the new flag and language code, and the snackbar text and icon
                // resources are picked from the same flag.
                VoiceInputOption voiceInputOption = (VoiceInputOption) obj;
                boolean zBooleanValue = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(voiceInputOption, "item");
                VoiceInputFragment voiceInputFragment = (VoiceInputFragment) target;
                VoiceInputViewModel viewModel = voiceInputFragment.getViewModel();
                String languageCode = voiceInputOption.getLanguageCode();
                Intrinsics.checkNotNullParameter(languageCode, "languageCode");
                CoroutineLaunchers.launch(Extensions.getViewModelScope(viewModel), null, 0, new SelectedItemsUpdater(viewModel, zBooleanValue, languageCode, null), 3);
                String displayName = voiceInputOption.getDisplayName();
                int textRes;
                if (zBooleanValue) {
                    textRes = 2132017184;
                } else {
                    textRes = 2132017651;
                }
                int iconRes;
                if (zBooleanValue) {
                    iconRes = 2131231160;
                } else {
                    iconRes = 2131231159;
                }
                // snackbar holds the snackbar handle. The first toggle creates it, and
                // later toggles reuse it with new text, a 3500 ms duration and a new icon instead
                // of stacking snackbars.
                if (voiceInputFragment.snackbar == null) {
                    MaterialButton materialButton = voiceInputFragment.getBinding().actionButton;
                    LifecycleOwner lifecycleOwner = voiceInputFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNull(materialButton);
                    voiceInputFragment.snackbar = UiHelpers.showSnackbar(materialButton, textRes, iconRes, displayName, 0, 0, 0, null, lifecycleOwner, null, null, new VoiceInputAction(voiceInputFragment, 2), 24048);
                } else {
                    String strN = voiceInputFragment.getString(textRes, displayName);
                    Intrinsics.checkNotNullExpressionValue(strN, "getString(...)");
                    Snackbar listenerHolder = voiceInputFragment.snackbar;
                    if (listenerHolder != null) {
                        listenerHolder.setText(strN);
                    }
                    Snackbar listenerHolder2 = voiceInputFragment.snackbar;
                    if (listenerHolder2 != null) {
                        listenerHolder2.setDuration(3500);
                    }
                    if (listenerHolder2 != null) {
                        UiHelpers.setSnackbarIcon(listenerHolder2, voiceInputFragment.requireContext(), iconRes, null, 2131100408);
                    }
                }
                LifecycleLaunchers.launchDelayed(voiceInputFragment.getViewLifecycleOwner(), 100L, new VoiceInputDelayedTask(voiceInputFragment, null));
                return unit;
            }
            case 6: {
                // Same flow as id 5, except that the view model receives the whole option and the
                // display name comes from its inner option.
                TextToSpeechOptionPlus textToSpeechOptionPlus = (TextToSpeechOptionPlus) obj;
                boolean zBooleanValue2 = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(textToSpeechOptionPlus, "item");
                TextToSpeechFragment textToSpeechFragment = (TextToSpeechFragment) target;
                TextToSpeechViewModel viewModel = textToSpeechFragment.getViewModel();
                CoroutineLaunchers.launch(Extensions.getViewModelScope(viewModel), null, 0, new VoiceOptionUpdater(viewModel, textToSpeechOptionPlus, null), 3);
                String displayName2 = textToSpeechOptionPlus.getOption().getDisplayName();
                int textRes2;
                if (zBooleanValue2) {
                    textRes2 = 2132017184;
                } else {
                    textRes2 = 2132017651;
                }
                int iconRes2;
                if (zBooleanValue2) {
                    iconRes2 = 2131231160;
                } else {
                    iconRes2 = 2131231159;
                }
                // This uses the same reuse pattern as voice input, with snackbar holding the
                // snackbar handle.
                if (textToSpeechFragment.snackbar == null) {
                    MaterialButton materialButton2 = textToSpeechFragment.getBinding().actionButton;
                    LifecycleOwner lifecycleOwner2 = textToSpeechFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNull(materialButton2);
                    textToSpeechFragment.snackbar = UiHelpers.showSnackbar(materialButton2, textRes2, iconRes2, displayName2, 0, 0, 0, null, lifecycleOwner2, null, null, new TextToSpeechAction(textToSpeechFragment, 2), 24048);
                } else {
                    String strN2 = textToSpeechFragment.getString(textRes2, displayName2);
                    Intrinsics.checkNotNullExpressionValue(strN2, "getString(...)");
                    Snackbar listenerHolder3 = textToSpeechFragment.snackbar;
                    if (listenerHolder3 != null) {
                        listenerHolder3.setText(strN2);
                    }
                    Snackbar listenerHolder4 = textToSpeechFragment.snackbar;
                    if (listenerHolder4 != null) {
                        listenerHolder4.setDuration(3500);
                    }
                    if (listenerHolder4 != null) {
                        UiHelpers.setSnackbarIcon(listenerHolder4, textToSpeechFragment.requireContext(), iconRes2, null, 2131100408);
                    }
                }
                LifecycleLaunchers.launchDelayed(textToSpeechFragment.getViewLifecycleOwner(), 100L, new TextToSpeechDelayedTask(textToSpeechFragment, null));
                return unit;
            }
            // One step of a fold over a coroutine context. obj is the count so far and obj2 is the
            // next element, compared with whatever target's context holds under the same key.
            default: {
                int i3 = ((Number) obj).intValue();
                Element element = (Element) obj2;
                Key key = element.getKey();
                Element elementY = ((ContextHolder) target).context.get(key);
                // For the Job key, the walk starts at the element's job and climbs parents past
                // ScopeCoroutine jobs until it meets the expected job or a non-scope job. Running
                // off the top leaves foundJob null.
                if (key == Job.Key) {
                    Job expectedJob = (Job) elementY;
                    Job job = (Job) element;
                    // Skip scoped coroutines to reach the job that actually emits.
                    while (job != null) {
                        if (job == expectedJob || !(job instanceof ScopeCoroutine)) {
                            foundJob = job;
                            break;
                        }
                        Job parentHandle = job;
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Example: a ScopeCoroutine whose parent is the expected job passes, while a
                    // job with an unrelated non-scope ancestor throws. When the expected job is
                    // null, only a chain made entirely of scope coroutines passes.
                    if (foundJob != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + foundJob + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matched Job adds one only when the stored context actually has a job.
                    return expectedJob != null ? i3 + 1 : i3;
                }
                // Other keys add one only when the element is the very same instance. A mismatch
                // returns Integer.MIN_VALUE, which keeps the total negative through later steps,
                // unlike any count of matches.
                return element != elementY ? Integer.MIN_VALUE : i3 + 1;
            }
        }
    }
}
