package unnamed;

import android.content.Context;

/**
 * Owns one preferences store, its keys, and a background scope that runs every save.
 */
public final class DataStoreManager {
    public static final DelegatedProperty[] delegatedProperties;
    public final Context context;
    public final TaskScope scope;
    public final DataStoreDelegate dataStoreDelegate;
    public final PreferenceKey onboardingPref;
    public final PreferenceKey shownNewVersionPref;
    public final PreferenceKey shownPromoOtherAppsPref;
    public final PreferenceKey introductionShownPref;
    public final PreferenceKey exampleTipShownPref;
    public final PreferenceKey confirmCreationPref;
    public final PreferenceKey enableVoiceChatPref;
    public final PreferenceKey enableAutoSendVoiceInputPref;
    public final PreferenceKey googleVoiceLanguagePref;
    public final PreferenceKey textToSpeechLanguagePref;
    public final PreferenceKey infoContentTranslationPref;
    public final PreferenceKey translationServicePref;
    public final PreferenceKey openAiTranslateFavoritesPref;
    public final PreferenceKey textToSpeechFavoritesPref;
    public final PreferenceKey voiceInputFavoritesPref;
    public final PreferenceKey writeAnswerTokensPref;
    public final PreferenceKey writeMaxTokenPref;
    public final PreferenceKey chatMaxTokensPref;
    public final PreferenceKey riskLevelWritePref;
    public final PreferenceKey riskLevelChatPref;
    public final PreferenceKey sortPreferencePref;
    public final PreferenceKey userThemePref;
    public final PreferenceKey pushNotificationsPref;
    public final PreferenceKey appLanguagePref;
    public final PreferenceKey storageMonthsPref;
    public final ValueFlow settingFlow10;
    public final ValueFlow settingFlow17;
    public final ValueFlow settingFlow19;
    public final ValueFlow settingFlow20;
    public final ValueFlow settingFlow21;
    public final ValueFlow settingFlow22;
    public final ValueFlow settingFlow23;
    public final ValueFlow settingFlow24;
    public final ValueFlow settingFlow0;
    public final ValueFlow settingFlow1;
    public final ValueFlow settingFlow2;
    public final ValueFlow settingFlow3;
    public final ValueFlow settingFlow4;
    public final ValueFlow settingFlow5;
    public final ValueFlow settingFlow6;
    public final ValueFlow settingFlow7;
    public final ValueFlow settingFlow8;
    public final ValueFlow settingFlow9;
    public final ValueFlow settingFlow11;
    public final ValueFlow settingFlow12;
    public final ValueFlow settingFlow13;
    public final ValueFlow settingFlow14;
    public final ValueFlow settingFlow15;
    public final ValueFlow settingFlow16;

    static {
        // Only one delegated property exists, and getDataStore reads it at index 0.
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyRef property1 = new PropertyRef(DataStoreManager.class, "gentlyDataStore", "getGentlyDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        properties[0] = ReflectionHolder.factory.property(property1);
        delegatedProperties = properties;
    }

    public DataStoreManager(Context context) {
        this.context = context;
        TaskDispatcher dispatcher = AppDispatchers.background;
        TaskJob job = Coroutines.supervisorJob();
        // A supervisor job keeps one failed save from cancelling the scope and every later save.
        this.scope = Coroutines.createScope(ContextElements.plus(dispatcher, job));
        // This name selects the backing store. Changing it points at a different store, so values
        // saved earlier would no longer be read.
        this.dataStoreDelegate = PreferenceStores.create("genie_data_store");

        // These key strings are the persisted names. Renaming one makes its stored value
        // unreachable, and the setting reads as unset. Keys carrying a version suffix already
        // start from nothing rather than the older key's value.
        this.onboardingPref =
                new PreferenceKey("onboardingKey");
        this.shownNewVersionPref =
                new PreferenceKey("shownNewVersion4500Key");
        this.shownPromoOtherAppsPref =
                new PreferenceKey("shownPromoOtherAppsKey");
        this.introductionShownPref =
                new PreferenceKey("introductionShownKey");
        this.exampleTipShownPref =
                new PreferenceKey("exampleTipIsShownKey");
        this.confirmCreationPref =
                new PreferenceKey("confirmCreationKey");
        this.enableVoiceChatPref =
                new PreferenceKey("enableVoiceChatKey");
        this.enableAutoSendVoiceInputPref =
                new PreferenceKey("enableAutoSendVoiceInputForChatKey");
        this.googleVoiceLanguagePref =
                new PreferenceKey("googleVoiceLanguageKey");
        this.textToSpeechLanguagePref =
                new PreferenceKey("textToSpeechLanguageKey");
        this.infoContentTranslationPref =
                new PreferenceKey("infoContentTranslationKey");
        this.translationServicePref =
                new PreferenceKey("translationServiceKey");
        this.openAiTranslateFavoritesPref =
                new PreferenceKey("openAiTranslateFavoritesKey");
        this.textToSpeechFavoritesPref =
                new PreferenceKey("textToSpeechFavoritesKey");
        this.voiceInputFavoritesPref =
                new PreferenceKey("voiceInputFavoritesKey");
        this.writeAnswerTokensPref =
                new PreferenceKey("writeAnswerTokensKey");
        this.writeMaxTokenPref =
                new PreferenceKey("writeMaxTokenKey");
        this.chatMaxTokensPref =
                new PreferenceKey("chatMaxTokensKey");
        this.riskLevelWritePref =
                new PreferenceKey("riskLevelWriteKeyV2");
        this.riskLevelChatPref =
                new PreferenceKey("riskLevelChatKeyV2");
        this.sortPreferencePref =
                new PreferenceKey("sortPreferenceKey");
        this.userThemePref =
                new PreferenceKey("userThemePrefKey");
        this.pushNotificationsPref =
                new PreferenceKey("pushNotificationsKey");
        this.appLanguagePref =
                new PreferenceKey("appLanguageKeyV2");
        this.storageMonthsPref =
                new PreferenceKey("storageMonthsKey");

        // Flows are built only after every key is assigned, since each factory call receives this.
        // The index, not the field name or order, chooses which setting the flow maps.
        this.settingFlow10 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 10);
        this.settingFlow17 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 17);

        // Index 18 gets no field. Its flow is launched in the scope at construction instead of
        // being exposed.
        ValueFlow flow = this.getDataStore().getData();
        Coroutines.launchIn(new SettingFlowLauncher(flow, this, 18));

        this.settingFlow19 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 19);
        this.settingFlow20 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 20);
        this.settingFlow21 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 21);
        this.settingFlow22 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 22);
        this.settingFlow23 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 23);
        this.settingFlow24 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 24);
        this.settingFlow0 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 0);
        this.settingFlow1 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 1);
        this.settingFlow2 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 2);
        this.settingFlow3 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 3);
        this.settingFlow4 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 4);
        this.settingFlow5 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 5);
        this.settingFlow6 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 6);
        this.settingFlow7 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 7);
        this.settingFlow8 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 8);
        this.settingFlow9 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 9);
        this.settingFlow11 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 11);
        this.settingFlow12 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 12);
        this.settingFlow13 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 13);
        this.settingFlow14 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 14);
        this.settingFlow15 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 15);
        this.settingFlow16 =
                SettingFlowFactory.create(this.getDataStore().getData(), this, 16);
    }

    /**
     * The store is resolved through the delegate on every call, using context. The constructor
     * calls this many times, so context and dataStoreDelegate must be assigned before the first
     * flow is built.
     */
    public final GentleDataStore getDataStore() {
        DelegatedProperty property = delegatedProperties[0];
        return (GentleDataStore) this.dataStoreDelegate.getValue(this.context, property);
    }

    /**
     * Fire-and-forget: this returns at once and the write runs later on the background scope.
     */
    public final void saveBoolean(PreferenceKey namedKey, boolean z) {
        Coroutines.launch(this.scope, null, 0, new EncodeFlowCoroutine(this, namedKey, z, null), 3);
    }

    /**
     * Only the int save returns its task, so a caller can wait for the write or cancel it.
     */
    public final LaunchedTask saveIntAsync(PreferenceKey key, int value) {
        return Coroutines.launch(this.scope, null, 0, new CollectFlowJob(this, key, value, null), 3);
    }

    /**
     * Like saveBoolean, this returns before the value is written.
     */
    public final void saveString(PreferenceKey key, String value) {
        Coroutines.launch(this.scope, null, 0, new ParseCallback(this, key, value, null), 3);
    }
}
