/*
 * One Function1 serves several SettingsFragment callbacks, and the kind fixed at construction
 * chooses how the single argument is read. Kind 0 takes a View and tries to open the system
 * text-to-speech settings, logging the error and showing a snackbar on failure. Kind 1 takes a
 * tapped SettingsItem and dispatches on its SettingsType ordinal to navigation, dialogs, coroutine
 * launches, URLs or the system notification screen. Kind 2 takes a list for the settings adapter,
 * and any other kind takes an Integer and updates the toggle group. Every path returns
 * Unit.INSTANCE, and kind 1 creates a kind 0 handler for one of its snackbars.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.global.NavigationActivity;
import ai.content.generator.writer.assistant.settings.SettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsClickHandler extends Lambda implements Function1 {
    // Selects which of the settings callbacks this instance runs.
    public final int kind;
    public final SettingsFragment fragment;

    /**
     * Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
     */
    public SettingsClickHandler(SettingsFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                NullChecks.checkParameterNotNull((View) value, "it");
                SettingsFragment settingsFragment = this.fragment;
                // getClass() throws NullPointerException when fragment is null, so the launch
                // below never runs on a missing fragment.
                settingsFragment.getClass();

                Intent intent = new Intent();
                // Implicit intent chosen only by action name; whether any activity handles it
                // depends on the device, so the launch can fail and is handled below.
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(268435456);

                Object result;

                // Any Throwable thrown by U is captured into result instead of escaping invoke, in
                // the manner of Kotlin's runCatching.
                try {
                    settingsFragment.U(intent);
                    result = unit;
                } catch (Throwable error) {
                    result = RuntimeSupport.failureOf(error);
                }

                Throwable exceptionOrNull = Results.exceptionOrNull(result);
                // On failure the error is logged and a snackbar is anchored at the host's anchor
                // view; the result of N() is cast to NavigationActivity, so any other host throws
                // ClassCastException here.
                if (exceptionOrNull != null) {
                    Logs.INSTANCE.logError(exceptionOrNull);
                    UiHelpers.showSnackbar(
                        ((NavigationActivity) settingsFragment.N()).getAnchorView(),
                        2132017381,
                        2131231157,
                        null,
                        1,
                        2131099765,
                        0,
                        null,
                        settingsFragment.o(),
                        null,
                        null,
                        null,
                        32168
                    );
                }
                return unit;
            }
            case 1 : {
                final SettingsItem settingsItem = (SettingsItem) value;
                // Kind 1 expects a non-null SettingsItem, and its settings type alone decides the
                // action.
                NullChecks.checkParameterNotNull(settingsItem, "it");
                Context context = fragment.O();
                final SettingsFragment settingsFragment = this.fragment;

                SettingsType settingsType = settingsItem.getSettingsType();

                // Dispatch uses the enum ordinal, so reordering SettingsType constants changes
                // which action each item triggers; ordinals 12 to 14 and any above 18 reach
                // default and do nothing.
                switch (settingsType.ordinal()) {
                    case 0: {
                        settingsFragment.getClass();
                        // Starts SettingsEntryJob for the fragment through LifecycleScope.launch.
                        LifecycleScope.launch(settingsFragment, new SettingsEntryJob(settingsFragment, null));
                        return unit;
                    }
                    case 1: {
                        settingsFragment.getClass();

                        // Cases 1 and 2 show the same dialog and differ only in the first text
                        // resource and in the DialogClickListener kind passed to it, 0 here and 1
                        // in case 2.
                        UiHelpers.showDialog(
                            context,
                            2132017259,
                            null,
                            2132017258,
                            null,
                            null,
                            null,
                            2132017466,
                            2132017465,
                            new DialogClickListener(settingsFragment, 0),
                            null,
                            false,
                            2131231150,
                            6260
                        );
                        return unit;
                    }
                    case 2: {
                        settingsFragment.getClass();
                        UiHelpers.showDialog(
                            context,
                            2132017260,
                            null,
                            2132017258,
                            null,
                            null,
                            null,
                            2132017466,
                            2132017465,
                            new DialogClickListener(settingsFragment, 1),
                            null,
                            false,
                            2131231150,
                            6260
                        );
                        return unit;
                    }
                    case 3: {
                        // Cases 3 and 5 go through navigateTo$default with fixed destination ids
                        // and otherwise identical arguments.
                        NavigationHelper.navigateTo$default(settingsFragment, 2131362746, false, null, null, 14);
                        return unit;
                    }
                    case 4: {
                        // Opens the app's privacy policy page in the context; case 16 does the
                        // same for the user policy page.
                        IntentHelper.openUrl(context, "https://www.vendor.example/app-privacy");
                        return unit;
                    }
                    case 5: {
                        NavigationHelper.navigateTo$default(settingsFragment, 2131362051, false, null, null, 14);
                        return unit;
                    }
                    case 6: {
                        settingsFragment.getClass();
                        // Starts LanguagePickerLoader for the fragment, the same way case 0 starts
                        // its job.
                        LifecycleScope.launch(settingsFragment, new LanguagePickerLoader(settingsFragment, null));
                        return unit;
                    }
                    case 7: {
                        // The translation service and write settings sheets are destinations of
                        // their own.
                        NavigationHelper.navigateTo$default(settingsFragment, R.id.translateSettingsFragment, false, null, null, 14);
                        return unit;
                    }
                    case 8: {
                        NavigationHelper.navigateTo$default(settingsFragment, R.id.writeSettingsFragment, false, null, null, 14);
                        return unit;
                    }
                    case 9: {
                        // A new AppLanguageFragment is created on every tap and handed to b0
                        // together with h() and the tag "AppLanguageFragment".
                        new AppLanguageFragment().b0(settingsFragment.h(), "AppLanguageFragment");
                        return unit;
                    }
                    case 10: {

                        NavigationHelper.navigateTo$default(settingsFragment, R.id.voiceInputFragment, false, null, null, 14);
                        return unit;
                    }
                    case 11: {

                        // speechEngine must already be set; its availability then decides between
                        // navigating to the text-to-speech destination and showing a snackbar.
                        SpeechEngine textToSpeechRepository = settingsFragment.speechEngine;
                        if (textToSpeechRepository != null) {
                            if (textToSpeechRepository.isAvailable()) {
                                NavigationHelper.navigateTo$default(settingsFragment, R.id.textToSpeechFragment, false, null, null, 14);
                                return unit;
                            } else {
                                View anchorView = ((NavigationActivity) settingsFragment.N()).getAnchorView();
                                String message = context.getString(2132017672);
                                LifecycleOwner lifecycleHost = settingsFragment.o();


                                // This kind 0 handler is passed to the snackbar, so the kind 0
                                // path that tries the system text-to-speech settings can be run
                                // from it.
                                SettingsClickHandler settingsClickHandler = new SettingsClickHandler(settingsFragment, 0);

                                Integer titleRes = 2132017610;
                                // The getString result is checked non-null before it is passed as
                                // the snackbar message.
                                NullChecks.checkNotNull(message);


                                UiHelpers.showSnackbar(
                                    anchorView,
                                    titleRes,
                                    2131231157,
                                    null,
                                    1,
                                    2131099765,
                                    0,
                                    message,
                                    lifecycleHost,
                                    null,
                                    settingsClickHandler,
                                    null,
                                    27816);
                                return unit;
                            }
                        }
                        // A null speechEngine reaches throwUninitialized, and throw null ends the
                        // branch so no return is needed after it.
                        NullChecks.throwUninitialized("textToSpeechRepository");
                        throw null;
                    }
                    case 15: {
                        // Opens a public service status page.
                        IntentHelper.openUrl(context, "https://status.openai.com/");
                        return unit;
                    }
                    case 16: {
                        IntentHelper.openUrl(context, "https://www.vendor.example/app-user-policy");
                        return unit;
                    }
                    case 17: {
                        settingsFragment.getClass();
                        // Starts SettingsCoroutine for the fragment through LifecycleScope.launch.
                        LifecycleScope.launch(settingsFragment, new SettingsCoroutine(settingsFragment, null));
                        return unit;
                    }
                    case 18: {
                        // The follow-up action is built first but runs only after a successful
                        // launch; the event is logged before the attempt, so it is recorded even
                        // when the launch fails.
                        NotificationSettingsAction notificationSettingsAction = new NotificationSettingsAction(context, 0);
                        settingsFragment.getClass();
                        AppInfo appInfo = AppInfo.instance;
                        AppInfo.logEvent("open_notification_system_settings");

                        Object result;
                        try {
                            // The package extra names this app's own package, read through O(), so
                            // the system screen targets this app.
                            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", settingsFragment.O().getPackageName());

                            settingsFragment.U(intent);

                            result = unit;
                        } catch (Throwable error) {
                            result = RuntimeSupport.failureOf(error);
                        }


                        Throwable exceptionOrNull = Results.exceptionOrNull(result);
                        // On failure the user gets a toast and the error is logged, and the action
                        // below is skipped.
                        if (exceptionOrNull != null) {
                            UiHelpers.showToastFor(settingsFragment, 2132017277, null, false, 30);
                            Logs.INSTANCE.logError(exceptionOrNull);
                        }

                        // Only a non-failure result, meaning U returned normally, runs the
                        // notification settings action.
                        if (!(result instanceof ResultFailure)) {
                            Unit unitResult = (Unit) result;
                            notificationSettingsAction.invoke();
                        }

                        return unit;
                    }
                    default:
                        return unit;
                }
            }
            case 2: {
                List list = (List) value;

                // Kind 2 replaces the items shown through the binding's list adapter; that adapter
                // must be a SettingsAdapter, or the cast throws.
                SettingsAdapter settingsAdapter = (SettingsAdapter) fragment.getBinding().list.getAdapter();
                settingsAdapter.submitList(list);
                return unit;
            }
            default: {
                Integer num = (Integer) value;

                // Any kind other than 0 to 2 maps the Integer to a toggle group id: 1 and 2 pick
                // their own ids, while null or any other value, such as 0, falls back to
                // 2131361956; for example, the value 2 calls b(2131361957, true).
                if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        fragment.getBinding().toggleGroup.b(2131361956, true);
                    } else {
                        fragment.getBinding().toggleGroup.b(2131361957, true);
                        return unit;
                    }
                } else {
                    fragment.getBinding().toggleGroup.b(2131361958, true);
                }

                return unit;
            }
        }
    }

}
