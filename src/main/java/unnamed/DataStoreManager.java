/*
 * Keeps the app's settings in one Preferences DataStore and offers each as a key, a Flow and one
 * or more setters. The constructor builds an IO supervisor scope, creates the store's delegate
 * with it, defines every key, then asks SettingFlowFactory for one flow per numeric index, handing
 * it this manager. Every setter launches a coroutine in that scope and returns before the value
 * reaches disk; seven of them go through put, which applies all its pairs in one edit. Many
 * getters are other names for the same few flow objects, so collectors under either name see
 * identical emissions.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DataStoreManager {
    /**
     * Holds the one KProperty that getDataStore passes to the delegate's getValue; the static
     * block fills slot 0 once, before any instance exists.
     */
    public static final KProperty<?>[] delegatedProperties;
    // GenieApp names these keys as constants. A key is its name, so ONBOARDING_PREF equals
    // onboardingPref. Restoring is available until GenieApp turns it off.
    public static final Preferences.Key<Boolean> ONBOARDING_PREF = PreferencesKeys.booleanKey("onboardingKey");
    /**
     * No instance field uses this name; getRestoringAvailablePref reads it directly and supplies
     * its default.
     */
    public static final Preferences.Key<Boolean> RESTORING_AVAILABLE_PREF = PreferencesKeys.booleanKey("restoringAvailableKey");
    public static final Preferences.Key<Boolean> BILLING_NEEDED_PREF = PreferencesKeys.booleanKey("billingNeededKey");
    // The chat settings sheet's keys. The speech toggle, the translation toggle and the slider store
    // enableVoiceChatPref, infoContentTranslationPref and riskLevelChatPref under their names; the
    // long-chat toggle stores chatMaxTokensPref (MultiActionHandler case 1).
    public static final Preferences.Key<Boolean> ChatTextToSpeechEnabled = PreferencesKeys.booleanKey("enableVoiceChatKey");
    public static final Preferences.Key<Boolean> TranslatedKey = PreferencesKeys.booleanKey("infoContentTranslationKey");
    public static final Preferences.Key<Float> ChatSliderKey = PreferencesKeys.floatKey("riskLevelChatKeyV2");
    /**
     * Handed to the delegate on each getDataStore call, so it must be set before the first one, as
     * the constructor does.
     */
    public final Context context;
    /**
     * Shared by the store and every save coroutine; under its SupervisorJob a failed save does not
     * cancel the others or the store's own work.
     */
    public final CoroutineScope scope;
    /**
     * The preferencesDataStore delegate creates the store on its first getValue and returns that
     * same instance afterwards, so every getDataStore call on this manager reaches one store.
     */
    public final ReadOnlyProperty<Context, DataStore<Preferences>> dataStoreDelegate;
    /**
     * The name strings are what lands on disk: changing one leaves values saved under the old name
     * unread, and fields with equal names share one stored value.
     */
    public final Preferences.Key<Boolean> onboardingPref;
    public final Preferences.Key<Boolean> shownNewVersionPref;
    public final Preferences.Key<Boolean> shownPromoOtherAppsPref;
    public final Preferences.Key<Boolean> introductionShownPref;
    public final Preferences.Key<Boolean> exampleTipShownPref;
    /**
     * Has a key but no flow field here reads it.
     */
    public final Preferences.Key<Boolean> confirmCreationPref;
    public final Preferences.Key<Boolean> enableVoiceChatPref;
    public final Preferences.Key<Boolean> enableAutoSendVoiceInputPref;
    public final Preferences.Key<String> googleVoiceLanguagePref;
    public final Preferences.Key<String> textToSpeechLanguagePref;
    public final Preferences.Key<Boolean> infoContentTranslationPref;
    public final Preferences.Key<String> translationServicePref;
    public final Preferences.Key<String> openAiTranslateFavoritesPref;
    public final Preferences.Key<String> textToSpeechFavoritesPref;
    public final Preferences.Key<String> voiceInputFavoritesPref;
    /**
     * Write answer budget in tokens, stored exactly as saveQuestionLength receives it, with no
     * range check.
     */
    public final Preferences.Key<Integer> writeAnswerTokensPref;
    /**
     * Write context budget; saveExtendedLength writes 14400 or 4000 here.
     */
    public final Preferences.Key<Integer> writeMaxTokenPref;
    /**
     * Chat token budget; getProEnabledFlow reads exactly 16000 as the long setting.
     */
    public final Preferences.Key<Integer> chatMaxTokensPref;
    public final Preferences.Key<Float> riskLevelWritePref;
    /**
     * Stored as a float; getTemperature widens it to double for the request.
     */
    public final Preferences.Key<Float> riskLevelChatPref;
    public final Preferences.Key<String> sortPreferencePref;
    /**
     * Exposed through getThemeKey; no flow field here reads it.
     */
    public final Preferences.Key<Integer> userThemePref;
    public final Preferences.Key<Boolean> pushNotificationsPref;
    public final Preferences.Key<String> appLanguagePref;
    public final Preferences.Key<Integer> storageMonthsPref;
    public final Preferences.Key<Integer> writeStylePref;
    public final Preferences.Key<Boolean> syncEnabledPref;
    /**
     * Each flow field is built once in the constructor and shared by every getter returning it,
     * rather than rebuilt per call.
     */
    public final Flow<Boolean> onboardingFlow;
    public final Flow<Boolean> shownNewVersionFlow;
    public final Flow<Boolean> shownPromoOtherAppsFlow;
    public final Flow<Boolean> introductionShownFlow;
    public final Flow<Boolean> exampleTipShownFlow;
    public final Flow<Boolean> enableVoiceChatFlow;
    public final Flow<Boolean> enableAutoSendVoiceInputFlow;
    public final Flow<Boolean> settingFlow24;
    public final Flow<String> googleVoiceLanguageFlow;
    public final Flow<String> textToSpeechLanguageFlow;
    public final Flow<Boolean> infoContentTranslationFlow;
    public final Flow<String> translationServiceFlow;
    public final Flow<String> openAiTranslateFavoritesFlow;
    public final Flow<String> textToSpeechFavoritesFlow;
    public final Flow<String> voiceInputFavoritesFlow;
    public final Flow<Integer> writeAnswerTokensFlow;
    public final Flow<Integer> writeMaxTokenFlow;
    public final Flow<Integer> chatMaxTokensFlow;
    public final Flow<Float> riskLevelWriteFlow;
    public final Flow<Float> riskLevelChatFlow;
    public final Flow<String> sortPreferenceFlow;
    public final Flow<Boolean> pushNotificationsFlow;
    public final Flow<String> appLanguageFlow;
    public final Flow<Integer> storageMonthsFlow;

    static {
        // Recreates what a Kotlin delegated property passes: a KProperty for a DataStore getter on
        // Context, which the delegate receives as its second getValue argument.
        KProperty<?>[] properties = new KProperty<?>[1];
        PropertyReference1Impl property1 = new PropertyReference1Impl(DataStoreManager.class, "gentlyDataStore", "getGentlyDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        properties[0] = Reflection.property1(property1);
        delegatedProperties = properties;
    }

    public DataStoreManager(Context context) {
        this.context = context;
        // The IO dispatcher keeps store and save work off the main thread; the SupervisorJob keeps
        // one failed child from cancelling its siblings.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        // No corruption handler, a migrations producer that returns an empty list so nothing is
        // migrated, and this.scope as the store's scope; the name sets the file the store keeps on
        // disk.
        this.dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore(
                "genie_data_store", null, storeContext -> Collections.emptyList(), this.scope);

        // All keys are set before the first SettingFlowFactory.create call, which receives this
        // while the constructor still runs; dataStoreDelegate, set above, must precede every
        // getDataStore call or that call throws NullPointerException.
        this.onboardingPref =
                PreferencesKeys.booleanKey("onboardingKey");
        this.shownNewVersionPref =
                PreferencesKeys.booleanKey("shownNewVersion4500Key");
        this.shownPromoOtherAppsPref =
                PreferencesKeys.booleanKey("shownPromoOtherAppsKey");
        this.introductionShownPref =
                PreferencesKeys.booleanKey("introductionShownKey");
        this.exampleTipShownPref =
                PreferencesKeys.booleanKey("exampleTipIsShownKey");
        this.confirmCreationPref =
                PreferencesKeys.booleanKey("confirmCreationKey");
        this.enableVoiceChatPref =
                PreferencesKeys.booleanKey("enableVoiceChatKey");
        this.enableAutoSendVoiceInputPref =
                PreferencesKeys.booleanKey("enableAutoSendVoiceInputForChatKey");
        this.googleVoiceLanguagePref =
                PreferencesKeys.stringKey("googleVoiceLanguageKey");
        this.textToSpeechLanguagePref =
                PreferencesKeys.stringKey("textToSpeechLanguageKey");
        this.infoContentTranslationPref =
                PreferencesKeys.booleanKey("infoContentTranslationKey");
        this.translationServicePref =
                PreferencesKeys.stringKey("translationServiceKey");
        this.openAiTranslateFavoritesPref =
                PreferencesKeys.stringKey("openAiTranslateFavoritesKey");
        this.textToSpeechFavoritesPref =
                PreferencesKeys.stringKey("textToSpeechFavoritesKey");
        this.voiceInputFavoritesPref =
                PreferencesKeys.stringKey("voiceInputFavoritesKey");
        this.writeAnswerTokensPref =
                PreferencesKeys.intKey("writeAnswerTokensKey");
        this.writeMaxTokenPref =
                PreferencesKeys.intKey("writeMaxTokenKey");
        this.chatMaxTokensPref =
                PreferencesKeys.intKey("chatMaxTokensKey");
        this.riskLevelWritePref =
                PreferencesKeys.floatKey("riskLevelWriteKeyV2");
        this.riskLevelChatPref =
                PreferencesKeys.floatKey("riskLevelChatKeyV2");
        this.sortPreferencePref =
                PreferencesKeys.stringKey("sortPreferenceKey");
        this.userThemePref =
                PreferencesKeys.intKey("userThemePrefKey");
        this.pushNotificationsPref =
                PreferencesKeys.booleanKey("pushNotificationsKey");
        this.appLanguagePref =
                PreferencesKeys.stringKey("appLanguageKeyV2");
        this.storageMonthsPref =
                PreferencesKeys.intKey("storageMonthsKey");
        // Settings that callers save but that had no key: the write settings sheet's style and the
        // account's sync switch. They have no default; their flows give null while unset.
        this.writeStylePref =
                PreferencesKeys.intKey("writeStyleKey");
        this.syncEnabledPref =
                PreferencesKeys.booleanKey("syncEnabledKey");

        // The integer picks which setting SettingFlowFactory reads for this flow; the numbers do
        // not follow field order (10, 17, 19 to 24, then 0 to 9 and 11 to 16), so a new flow needs
        // an index the factory handles.
        this.onboardingFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 10);
        this.shownNewVersionFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 17);

        // Index 18 gets no field: its flow is collected from here on in this.scope with each value
        // discarded, and getNightModePref builds a fresh flow for it on demand.
        Flow<Preferences> flow = this.getDataStore().getData();
        FlowKt.launchIn(SettingFlowFactory.create(flow, this, 18), this.scope);

        this.shownPromoOtherAppsFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 19);
        this.introductionShownFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 20);
        this.exampleTipShownFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 21);
        this.enableVoiceChatFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 22);
        this.enableAutoSendVoiceInputFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 23);
        this.settingFlow24 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 24);
        this.googleVoiceLanguageFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 0);
        this.textToSpeechLanguageFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 1);
        this.infoContentTranslationFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 2);
        this.translationServiceFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 3);
        this.openAiTranslateFavoritesFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 4);
        this.textToSpeechFavoritesFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 5);
        this.voiceInputFavoritesFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 6);
        this.writeAnswerTokensFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 7);
        this.writeMaxTokenFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 8);
        this.chatMaxTokensFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 9);
        this.riskLevelWriteFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 11);
        this.riskLevelChatFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 12);
        this.sortPreferenceFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 13);
        this.pushNotificationsFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 14);
        this.appLanguageFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 15);
        this.storageMonthsFlow =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 16);
    }

    /**
     * Resolves the delegate with the stored context and the static KProperty; the constructor
     * calls this once per flow and each time receives the same store.
     */
    public final DataStore<Preferences> getDataStore() {
        KProperty<?> property = delegatedProperties[0];
        return (DataStore<Preferences>) this.dataStoreDelegate.getValue(this.context, property);
    }

    /**
     * Fire and forget: the Job is dropped, so a caller cannot wait for the write, which
     * CreditBalanceCollector performs with this manager, key and value.
     */
    public final void saveBoolean(Preferences.Key<Boolean> namedKey, boolean z) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CreditBalanceCollector(this, namedKey, z).collect(continuation));
    }

    /**
     * Same launch, but the Job is returned, so a caller can join it to wait until collectFlowJob
     * has finished the write.
     */
    public final Job saveIntAsync(Preferences.Key<Integer> key, int value) {
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CollectFlowJobKt.collectFlowJob(this, key, value, continuation));
    }

    /**
     * Fire and forget, like saveBoolean; SaveItemCoroutineKt.saveItem performs the write.
     */
    public final void saveString(Preferences.Key<String> key, String value) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveItemCoroutineKt.saveItem(this, key, value, continuation));
    }

    /**
     * Like saveBoolean, this returns before the values are written; the returned task completes
     * once they are, all in one edit.
     */
    private Job put(Preferences.Pair<?>... pairs) {
        // launch types its block's continuation as Continuation<Unit>; edit resumes it with the
        // written preferences, which launch ignores.
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PreferencesKt.edit(this.getDataStore(), (preferences, editing) -> {
                    // edit gives this transform a mutable copy and stores it as one write, or
                    // nothing if the transform throws; pairs apply in order, so a key given twice
                    // keeps its last value, and a null value removes the key.
                    preferences.putAll(pairs);
                    return Unit.INSTANCE;
                }, (Continuation<? super Preferences>) (Continuation<?>) continuation));
    }

    // Saves under other names. Each returns before the value is written.

    /** Settings (theme) and the examples tip. */
    public final <T> void save(Preferences.Key<T> key, T value) {
        // The type parameter ties the value to the key, so a Float key accepts only a Float.
        this.put(key.to(value));
    }

    /** GenieApp's restore and billing flags. */
    public final <T> void saveSetting(Preferences.Key<T> key, T value) {
        // Identical to save; both build one pair and pass it to put.
        this.put(key.to(value));
    }

    /** The chat settings sheet: key to value, as Preferences.Key.to pairs them. */
    public final void edit(Preferences.Pair<?>... pairs) {
        // All pairs land in one edit, so collectors see them change in a single snapshot rather
        // than one at a time.
        this.put(pairs);
    }

    /** The account screen's sync switch. */
    public final void setSyncEnabled(boolean enabled) {
        // Stored under syncEnabledPref, which no flow field here reads; collectors find it in
        // getStoredPreferences.
        this.put(this.syncEnabledPref.to(enabled));
    }

    /** The write settings sheet. */
    public final void saveStyle(int style) {
        // getStyleFlow reads this key straight from the data, not through SettingFlowFactory.
        this.put(this.writeStylePref.to(style));
    }

    /** The length is the write answer budget in tokens, which the request sends as max tokens. */
    public final void saveQuestionLength(int length) {
        // No clamp: the value is stored as given and getQuestionLengthFlow emits it back.
        this.put(this.writeAnswerTokensPref.to(length));
    }

    /** Extended length is the write context of 14400 tokens, which picks the 16k model; else 4000. */
    public final void saveExtendedLength(boolean extended) {
        // Worked values: true stores 14400 and false stores 4000; getExtendedLengthFlow maps 14400
        // back to true and any other number to false.
        this.put(this.writeMaxTokenPref.to(extended ? 14400 : 4000));
    }

    // Keys under other names.

    public final Preferences.Key<Boolean> getNewVersionShownPref() {
        // Plain key accessors: the returned keys are the fields themselves, so saving through them
        // hits the same entries the flows read.
        return this.shownNewVersionPref;
    }

    public final Preferences.Key<Integer> getThemeKey() {
        return this.userThemePref;
    }

    public final Preferences.Key<Boolean> getExamplesTipShownKey() {
        return this.exampleTipShownPref;
    }

    // Flows under other names. A name that callers use for an indexed setting returns that
    // setting's flow; SettingFlowFactory holds each index's key and default.

    /** Every stored preference, as the store holds it. */
    public final Flow<Preferences> getStoredPreferences() {
        // Emits the whole Preferences snapshot, so a collector sees changes to any key, including
        // ones with no flow here.
        return this.getDataStore().getData();
    }

    /** The night mode (index 18): -1 follows the system, 1 is light, 2 is dark. */
    public final Flow<Integer> getNightModePref() {
        // Unlike the flow fields, each call builds a new flow; getThemeModeObserver returns one
        // too.
        return SettingFlowFactory.create(this.getDataStore().getData(), this, 18);
    }

    public final Flow<Integer> getThemeModeObserver() {
        return this.getNightModePref();
    }

    /** True until GenieApp turns restoring off, so a fresh install may restore. */
    public final Flow<Boolean> getRestoringAvailablePref() {
        // Bypasses SettingFlowFactory, so the default lives here: no entry gives true, a stored
        // false gives false.
        return FlowKt.map(this.getDataStore().getData(), (preferences, continuation) -> {
            Boolean available = preferences.get(RESTORING_AVAILABLE_PREF);
            return available != null ? available : Boolean.TRUE;
        });
    }

    /** Months to keep history; 0 keeps all. */
    public final Flow<Integer> getHistoryRetentionMonthsPref() {
        return this.storageMonthsFlow;
    }

    /** The history sort order, a SortOrder name. */
    public final Flow<String> getSettings() {
        return this.sortPreferenceFlow;
    }

    public final Flow<String> getTranslationLanguages() {
        return this.openAiTranslateFavoritesFlow;
    }

    public final Flow<String> getTranslationSettings() {
        return this.translationServiceFlow;
    }

    /** The text-to-speech language tag. */
    public final Flow<String> getVoiceLanguage() {
        return this.textToSpeechLanguageFlow;
    }

    /** The voice input language. */
    public final Flow<String> getVoiceSettings() {
        return this.googleVoiceLanguageFlow;
    }

    public final Flow<String> getSpeechSettings() {
        return this.textToSpeechLanguageFlow;
    }

    public final Flow<String> getTextToSpeechLanguage() {
        return this.textToSpeechLanguageFlow;
    }

    /** The voice input favourites, split at "||". */
    public final Flow<List<String>> loadYourStateA() {
        // The mapping runs on every emission of the favourites string; splitFavorites does the
        // parsing.
        return FlowKt.map(this.voiceInputFavoritesFlow, (favorites, continuation) -> splitFavorites(favorites));
    }

    /** The text-to-speech favourites, split at "||". */
    public final Flow<List<String>> loadVoicesState() {
        return FlowKt.map(this.textToSpeechFavoritesFlow, (favorites, continuation) -> splitFavorites(favorites));
    }

    /**
     * The regex escapes the pipes, since unescaped || matches the empty string and would split
     * between every character. Examples: "en||de||" gives [en, de], "||fr" gives [, fr] and then
     * [fr], and "" gives [""] and then [].
     */
    private static List<String> splitFavorites(String favorites) {
        // The savers join a set that may hold "", so empty entries are dropped.
        return Arrays.stream(favorites.split("\\|\\|")).filter(favorite -> !favorite.isEmpty()).collect(Collectors.toList());
    }

    /** The write screen's answer tokens and context tokens. */
    public final Flow<Integer> getWriteModeFlow() {
        return this.writeAnswerTokensFlow;
    }

    public final Flow<Integer> getWriteStyleFlow() {
        return this.writeMaxTokenFlow;
    }

    /**
     * getWriteModeFlow returns this same flow object, so both emit together.
     */
    public final Flow<Integer> getWriteAnswerTokensFlow() {
        return this.writeAnswerTokensFlow;
    }

    public final Flow<Integer> getWriteContextTokensFlow() {
        return this.writeMaxTokenFlow;
    }

    /**
     * Shares writeMaxTokenFlow with getWriteContextTokensFlow, so both report the same context
     * budget.
     */
    public final Flow<Integer> getTranslateTokenLimit() {
        return this.writeMaxTokenFlow;
    }

    public final Flow<Integer> getChatContextTokensFlow() {
        return this.chatMaxTokensFlow;
    }

    public final Flow<Boolean> getOnboardingShown() {
        return this.onboardingFlow;
    }

    public final Flow<Boolean> getNewVersionShown() {
        return this.shownNewVersionFlow;
    }

    public final Flow<Boolean> getExamplesTipShown() {
        return this.exampleTipShownFlow;
    }

    /** The app language code. */
    public final Flow<String> getLanguage() {
        return this.appLanguageFlow;
    }

    /**
     * getLanguage, getLanguageFlow and getUiLanguageFlow all return the one appLanguageFlow.
     */
    public final Flow<String> getLanguageFlow() {
        return this.appLanguageFlow;
    }

    public final Flow<String> getUiLanguageFlow() {
        return this.appLanguageFlow;
    }

    /** The translation source, a TranslationSource name. */
    public final Flow<String> getTranslationSource() {
        return this.translationServiceFlow;
    }

    public final Flow<String> getTranslationSourceFlow() {
        return this.translationServiceFlow;
    }

    public final Flow<String> getOpenAiTranslateFavoritesFlow() {
        return this.openAiTranslateFavoritesFlow;
    }

    public final Flow<String> getTextToSpeechFavoritesFlow() {
        return this.textToSpeechFavoritesFlow;
    }

    // The user properties GenieApp logs.

    public final Flow<Integer> getCreditsFlow() {
        return this.chatMaxTokensFlow;
    }

    public final Flow<String> getPlanFlow() {
        return this.translationServiceFlow;
    }

    public final Flow<String> getLanguageCodeFlow() {
        return this.googleVoiceLanguageFlow;
    }

    public final Flow<String> getCountryCodeFlow() {
        return this.textToSpeechLanguageFlow;
    }

    /** The chat's long-chat toggle: on while the chat's token budget is the long one. */
    public final Flow<Boolean> getProEnabledFlow() {
        // Only exactly 16000 counts: 16000 gives true, while 4000 or 14400 gives false.
        return FlowKt.map(this.chatMaxTokensFlow, (tokens, continuation) -> tokens == 16000);
    }

    public final Flow<Boolean> getAutoSendFlow() {
        return this.enableAutoSendVoiceInputFlow;
    }

    // The chat screen.

    /** The chat's risk level as the request's temperature. */
    public final Flow<Double> getTemperature() {
        // Widening keeps the float's binary value, so a stored 0.7f reaches the request as
        // 0.699999988079071, not 0.7.
        return FlowKt.map(this.riskLevelChatFlow, (riskLevel, continuation) -> (double) riskLevel);
    }

    /** Voice chat: answers are read aloud. */
    public final Flow<Boolean> getEnabledFlow() {
        return this.enableVoiceChatFlow;
    }

    public final Flow<Boolean> getFavoriteEnabled() {
        return this.enableVoiceChatFlow;
    }

    /** The chat settings sheet's state. */
    public final Flow<ChatSettings> getFlow() {
        // Built from the voice chat flag alone; each emission makes a new ChatSettings.
        return FlowKt.map(this.enableVoiceChatFlow, (enabled, continuation) -> new ChatSettings(enabled));
    }

    // The write settings sheet: the style is null while unset; the length and extended length are
    // the write answer tokens and context tokens the request reads. Each emits only on a change, so
    // the sheet, which combines the two, never pairs a new value with the other's old one.

    public final Flow<Integer> getStyleFlow() {
        // Read straight from the data with no distinctUntilChanged, so it emits again after writes
        // to other keys even when the style is the same.
        return FlowKt.map(this.getDataStore().getData(), (preferences, continuation) -> preferences.get(this.writeStylePref));
    }

    public final Flow<Integer> getQuestionLengthFlow() {
        // Consecutive repeats are dropped: 500, 500, 800 reaches the sheet as 500, 800.
        return FlowKt.distinctUntilChanged(this.writeAnswerTokensFlow);
    }

    public final Flow<Boolean> getExtendedLengthFlow() {
        // Mapping comes before distinctUntilChanged, so a move from 4000 to any other number but
        // 14400 emits nothing new, since both map to false.
        return FlowKt.distinctUntilChanged(FlowKt.map(this.writeMaxTokenFlow, (tokens, continuation) -> tokens == 14400));
    }
}
