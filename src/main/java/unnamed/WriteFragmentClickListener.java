/*
 * Handles clicks on the write screen's controls: one listener class serves many buttons by
 * switching on the action code fixed at construction. Most branches log an analytics event and
 * then act on the WriteFragment by launching coroutine tasks, navigating, showing dialog
 * fragments, stopping text-to-speech, or changing view-model and binding state. The image and PDF
 * branches start system choosers with startActivityForResult. If starting one throws, they log the
 * error and show a message on the question rail. The image branch calls requireContext, which
 * throws if the fragment is not attached when the click arrives.
 */
package unnamed;

import ai.content.generator.writer.assistant.global.EditRailView;
import ai.content.generator.writer.assistant.introduction.LimitationFragment;
import ai.content.generator.writer.assistant.write.WriteFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.balloon.Balloon;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WriteFragmentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 4 and 7 to 21 have their own cases, and any other
     * value, such as 5, 6 or 22, runs the PDF branch.
     */
    public final int action;
    public final WriteFragment fragment;

    public WriteFragmentClickListener(WriteFragment writeFragment, int i) {
        this.action = i;
        this.fragment = writeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts as a success value and is replaced by a failure only when starting a chooser
        // throws. The chooser branches then read it back through ResultUtils.exceptionOrNull.
        Object result = Unit.INSTANCE;
        WriteFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                AnalyticsLogger.logEvent("translations_button");
                FragmentCoroutines.launch(fragment, new OpenTranslationsTask(fragment, null));
                return;
            }
            case 1: {
                NavigationHelper.navigateTo(fragment, 2131361840, false, null, null, 14);
                AnalyticsLogger.logEvent("account_button");
                return;
            }
            case 2: {
                NavigationHelper.navigateTo(fragment, 2131362051, false, null, null, 14);
                AnalyticsLogger.logEvent("credits_button");
                return;
            }
            case 3: {
                AnalyticsLogger.logEvent("delete_question_text_button");
                // The view-model texts and the visible input fields are cleared together, so the
                // fields and the stored state stay the same.
                fragment.getViewModel().setQuestionText("");
                fragment.getViewModel().setContentText("");
                fragment.getBinding().questionInput.setText("");
                fragment.getBinding().answerInput.setText("");
                return;
            }
            case 4: {
                FragmentCoroutines.launch(fragment, new StartVoiceInputTask(fragment, null));
                AnalyticsLogger.logEvent("mic_button");
                return;
            }
            case 7: {
                Pair[] pairs = new Pair[1];
                // The bundle sets LimitationFragment's introduction key to false before navigating
                // to that destination with the dialog animations.
                pairs[0] = new Pair(LimitationFragment.INSIDE_INTRODUCTION_KEY, Boolean.FALSE);
                Bundle bundle = BundleKt.bundleOf(pairs);
                NavigationHelper.navigateTo(fragment, 2131362292, false, NavigationHelper.DIALOG_ANIMS, bundle, 2);
                AnalyticsLogger.logEvent("info_icon_write");
                return;
            }
            case 8: {
                AnalyticsLogger.logEvent("create_content_button");
                // Speech playback stops and the keyboard is hidden before the content-creation
                // task is launched.
                fragment.getTextToSpeech().stop();
                MaterialCardView createContentCard = fragment.getBinding().generateButton;
                ViewHelpers.hideKeyboard(createContentCard);
                FragmentCoroutines.launch(fragment, new CreateContentTask(fragment, null));
                return;
            }
            case 9: {
                AnalyticsLogger.logEvent("examples_button");
                // The tooltip balloon may be null, so it is dismissed only when present, before
                // the examples dialog opens.
                Balloon balloon = fragment.tooltipBalloon;
                if (balloon != null) {
                    balloon.dismiss();
                }
                new ExamplesFragment().show(fragment.getChildFragmentManager(), "ExamplesFragment");
                return;
            }
            case 10: {
                fragment.getTextToSpeech().stop();
                // Cancels the input-side speech job when one exists. Case 12 does the same for
                // resultTtsJob.
                Job job = fragment.ttsJob;
                if (job != null) {
                    RuntimeHelpers.cancel(job, null, 3);
                }
                return;
            }
            case 11: {
                fragment.getTextToSpeech().stop();
                new TextToSpeechFragment().show(fragment.getChildFragmentManager(), "TextToSpeechFragment");
                return;
            }
            case 12: {
                fragment.getTextToSpeech().stop();
                Job job = fragment.resultTtsJob;
                if (job != null) {
                    RuntimeHelpers.cancel(job, null, 3);
                }
                return;
            }
            case 13: {
                // Same steps as case 11: speech stops before a new TextToSpeechFragment dialog is
                // shown under the same tag.
                fragment.getTextToSpeech().stop();
                new TextToSpeechFragment().show(fragment.getChildFragmentManager(), "TextToSpeechFragment");
                return;
            }
            case 14: {
                // A shared repository instance is read into a local here, but the branch only logs
                // and navigates.
                SyncedUserRepository accountState = SyncedUserRepository.INSTANCE;
                AnalyticsLogger.logEvent("account_title_create_fragment");
                NavigationHelper.navigateTo(fragment, 2131361840, false, null, null, 14);
                return;
            }
            case 15: {
                AnalyticsLogger.logEvent("content_settings_button");
                MaterialCardView createContentCard = fragment.getBinding().generateButton;
                ViewHelpers.hideKeyboard(createContentCard);
                // The dialog's tag is the class's simple name, "WriteSettingsFragment".
                new WriteSettingsFragment().show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(WriteSettingsFragment.class).getSimpleName());
                return;
            }
            case 16: {
                // Hides the image overlay, passing nulls for its other arguments, and turns off
                // input in the view model.
                fragment.setImageOverlayVisible(false, null, null);
                fragment.getViewModel().setInputEnabled(false);
                return;
            }
            case 17: {
                MutableStateFlow rotation = fragment.getProgressState();
                Object value = rotation.getValue();
                List rotations = WriteFragment.ROTATIONS;
                // indexOf gives -1 for a value missing from ROTATIONS, so next is 0 and the first
                // entry is chosen. With four entries and the current value at index 3, next is 4,
                // past last index 3, so the value becomes Integer 0.
                int next = rotations.indexOf(value) + 1;
                // Advance to the next rotation step, wrapping back to 0 after the last one
                rotation.setValue(next >= 0 && next <= CollectionsKt.getLastIndex(rotations) ? rotations.get(next) : Integer.valueOf(0));
                AnalyticsLogger.logEvent("rotate_text_scan_image");
                return;
            }
            case 18: {
                fragment.setTextScanOptionsVisible(false);
                return;
            }
            case 19: {
                fragment.setTextScanOptionsVisible(false);
                AnalyticsLogger.logEvent("text_scan_hide");
                return;
            }
            case 20: {
                fragment.setTextScanOptionsVisible(false);
                Context context = fragment.requireContext();
                int sdk = Build.VERSION.SDK_INT;
                // Prefer a system photo picker when the platform or Play services provide one
                boolean platformPicker = sdk >= 33 || sdk >= 30 && SdkExtensionsHelper.getExtensionVersion() >= 2;
                // Because of short-circuit evaluation, the androidx action is probed only when no
                // platform picker exists. The Play services action is probed only when both
                // earlier checks fail.
                boolean androidxPicker = !platformPicker && context.getPackageManager()
                                .resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) != null;
                boolean photoPickerAvailable = platformPicker || androidxPicker
                        || context.getPackageManager()
                                .resolveActivity(new Intent("com.google.android.gms.provider.action.PICK_IMAGES"), 1114112) != null;
                // The action is the one of the picker found available. Without a photo picker, the
                // generic document chooser is used.
                Intent intent = new Intent(!photoPickerAvailable ? "android.intent.action.OPEN_DOCUMENT"
                        : platformPicker ? "android.provider.action.PICK_IMAGES"
                        : androidxPicker ? "androidx.activity.result.contract.action.PICK_IMAGES" : "com.google.android.gms.provider.action.PICK_IMAGES");
                // The request code comes back with the activity result, so it shows whether a
                // photo picker or the document chooser was launched.
                int requestCode = photoPickerAvailable ? 8941 : 3942;
                try {
                    intent.setType("image/*");
                    fragment.startActivityForResult(intent, requestCode, null);
                } catch (Throwable e) {
                    result = RuntimeHelpers.createFailure(e);
                }
                // result holds an error only when the try block threw, for example
                // ActivityNotFoundException when no activity handles the intent. The error is then
                // logged with a label and a string resource is shown on the question rail.
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    ErrorLog.INSTANCE.logError("openImagePicker failed", error);
                    EditRailView editRailQuestion = fragment.getBinding().questionRail;
                    String message = fragment.getString(2132017373);
                    fragment.showMessage(editRailQuestion, message);
                }
                // The event is logged whether or not the chooser started.
                AnalyticsLogger.logEvent("text_scan_image");
                return;
            }
            case 21: {
                fragment.setTextScanOptionsVisible(false);
                FragmentCoroutines.launch(fragment, new OpenCameraScanTask(fragment, null));
                AnalyticsLogger.logEvent("text_scan_camera");
                return;
            }
            default: {
                // Hides the scan options and opens the document chooser limited to PDFs, under its
                // own request code.
                fragment.setTextScanOptionsVisible(false);
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("application/pdf");
                try {
                    fragment.startActivityForResult(intent, 9634, null);
                } catch (Throwable e) {
                    result = RuntimeHelpers.createFailure(e);
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    // Unlike the image branch, this logs the throwable without a label before
                    // showing a message.
                    ErrorLog.INSTANCE.logThrowable(error);
                    EditRailView editRailQuestion = fragment.getBinding().questionRail;
                    String message = fragment.getString(2132017382);
                    fragment.showMessage(editRailQuestion, message);
                }
                AnalyticsLogger.logEvent("text_scan_pdf");
                return;
            }
        }
    }
}
