/*
 * A dependency-injection Provider that builds one of eleven objects, chosen by the switchId fixed
 * at construction. Each case reads the application context and, where needed, other providers held
 * by the AppComponent, null-checks every value it obtains, and then constructs or returns its
 * object. Case 5 hands out a factory wrapping this provider, and any id outside 0–10 raises an
 * AssertionError.
 */
package unnamed;

import ai.content.generator.writer.assistant.storage.room.AppDatabase;

import android.content.Context;

import javax.inject.Provider;

public final class SwitchingProvider2 implements Provider {

    /**
     * switchId picks the branch of get(); only 0 through 10 are handled.
     */
    public SwitchingProvider2(AppComponent module, int switchId)
    {
        this.module = module;
        this.switchId = switchId;
    }

    @Override
    public final Object get()
    {

        AppComponent module = this.module;

        switch (this.switchId) {
            case 0:
                // The DAO comes from whatever object databaseProvider returns, so that provider
                // must yield an AppDatabase or the cast fails.
                AppDatabase appDatabase = (AppDatabase) module.databaseProvider.get();
                NullChecks.checkParameter(appDatabase, "database");
                GenieDao dao = appDatabase.dao();
                NullChecks.checkNotNull(dao);
                return dao;

            case 1:
                Context context = module.contextModule.context;
                NullChecks.checkNotNull(context);

                // The builder is given the context, the AppDatabase class and the fixed database
                // name.
                DatabaseBuilder roomBuilder = DatabaseFactory.builder(context, AppDatabase.class, "Gently_room_database");
                roomBuilder.migrationRequired = false;
                roomBuilder.destructiveMigrationAllowed = true;

                // The callback is added to the builder's list before build(), so the built
                // database is created with it attached.
                DatabaseCallback addCallback = new DatabaseCallback(context);

                roomBuilder.callbacks.add(addCallback);

                return (AppDatabase) roomBuilder.build();

            case 2:
                Context context2 = module.contextModule.context;
                NullChecks.checkNotNull(context2);
                return new DataStoreManager(context2);

            case 3:
                Context context3 = module.contextModule.context;
                NullChecks.checkNotNull(context3);
                // All three providers are called and checked before construction. A null from any
                // of them stops this case, although SpeechEngine itself receives only the store
                // and the context.
                GenieDao historyRepository = (GenieDao) module.daoProvider.get();
                OpenAIApi apiClient = (OpenAIApi) module.apiProvider.get();
                DataStoreManager dataStoreManager = (DataStoreManager) module.dataStoreProvider.get();
                NullChecks.checkParameter(historyRepository, "genieDao");
                NullChecks.checkParameter(apiClient, "openAIApi");
                NullChecks.checkParameter(dataStoreManager, "dataStoreManager");
                return new SpeechEngine(dataStoreManager, context3);

            case 4:
                // Returns the single shared INSTANCE, so every call of this case yields the same
                // object.
                return OpenAIApi.INSTANCE;

            case 5:
                // Passing this lets the factory reach back into this provider.
                return new ProviderBackedFactory(this);

            case 6:
                Context context4 = module.contextModule.context;
                NullChecks.checkNotNull(context4);
                DataStoreManager dataStoreManager4 = (DataStoreManager) module.dataStoreProvider.get();
                OpenAIApi apiClient4 = (OpenAIApi) module.apiProvider.get();
                GenieDao dao4 = (GenieDao) module.daoProvider.get();
                NullChecks.checkParameter(dataStoreManager4, "dataStoreManager");
                NullChecks.checkParameter(apiClient4, "openAIApi");
                NullChecks.checkParameter(dao4, "genieDao");
                // The constructor order (API, store, DAO, context) differs from the order of the
                // fetches above; keep it when editing.
                return new TextTranslator(apiClient4, dataStoreManager4, dao4, context4);

            case 7:
                Context context5 = module.contextModule.context;
                NullChecks.checkNotNull(context5);
                return new BillingManager(context5);

            case 8:
                Context context6 = module.contextModule.context;
                NullChecks.checkNotNull(context6);
                DataStoreManager dataStoreManager6 = (DataStoreManager) module.dataStoreProvider.get();
                OpenAIApi apiClient6 = (OpenAIApi) module.apiProvider.get();
                GenieDao dao6 = (GenieDao) module.daoProvider.get();
                NullChecks.checkParameter(dataStoreManager6, "dataStoreManager");
                NullChecks.checkParameter(apiClient6, "openAIApi");
                NullChecks.checkParameter(dao6, "genieDao");
                // As in case 3, the DAO, API and store are fetched and checked even though only
                // the context reaches TextRecognitionHelper.
                return new TextRecognitionHelper(context6);

            case 9:
                Context context7 = module.contextModule.context;
                NullChecks.checkNotNull(context7);
                GenieDao dao7 = (GenieDao) module.daoProvider.get();
                OpenAIApi apiClient7 = (OpenAIApi) module.apiProvider.get();
                DataStoreManager dataStoreManager7 = (DataStoreManager) module.dataStoreProvider.get();
                NullChecks.checkParameter(dao7, "genieDao");
                NullChecks.checkParameter(apiClient7, "openAIApi");
                NullChecks.checkParameter(dataStoreManager7, "dataStoreManager");
                return new ChatResponder(apiClient7, dataStoreManager7, dao7, context7);

            case 10:
                Context context8 = module.contextModule.context;
                NullChecks.checkNotNull(context8);
                DataStoreManager dataStoreManager8 = (DataStoreManager) module.dataStoreProvider.get();
                NullChecks.checkParameter(dataStoreManager8, "dataStoreManager");
                // SettingsRepository is DataStoreManager under another name: the one store.
                return dataStoreManager8;

            default:
                // The unmatched id is carried in the error, for example AssertionError(11).
                throw new AssertionError(this.switchId);
        }
    }

    /**
     * The component that supplies the context and the other providers for every case.
     */
    public final AppComponent module;
    public final int switchId;
}
