/*
 * Declares how Hilt builds app-wide objects: a Room AppDatabase and its GenieDao,
 * DataStoreManager, BillingManager, ChatResponder, TextTranslator, TextRecognitionHelper and
 * SpeechEngine, with the database and constructed services as singletons. Providers needing
 * OpenAIApi, DataStoreManager, GenieDao or the application Context receive them from this module,
 * so one database and one DataStoreManager back them all. WorkerModule makes HiltWorkerFactory the
 * WorkerFactory so WorkManager workers can get injected arguments.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.storage.room.AppDatabase
import android.content.Context
import androidx.room.Room
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.WorkerFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import unnamed.BillingManager
import unnamed.ChatResponder
import unnamed.DataStoreManager
import unnamed.GenieDao
import unnamed.OpenAIApi
import unnamed.SpeechEngine
import unnamed.SyncedUserRepository
import unnamed.TextRecognitionHelper
import unnamed.TextTranslator

/**
 * The app's bindings, as unnamed/SwitchingProvider2.java builds them.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object AppModule {
    /**
     * When the stored schema version has no migration path, Room wipes and recreates the tables
     * instead of failing, so an upgrade can lose local data.
     */
    @Provides
    @Singleton
    fun appDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "Gently_room_database")
            .fallbackToDestructiveMigration(true)
            .build()

    /**
     * Unscoped: each injection calls dao() again, though always on the one singleton database.
     */
    @Provides
    fun genieDao(database: AppDatabase): GenieDao = database.dao()

    @Provides
    @Singleton
    fun dataStoreManager(@ApplicationContext context: Context) = DataStoreManager(context)

    /**
     * OpenAIApi is used as a value of its own type, so it is a Kotlin object and each injection
     * gets the same instance without a scope annotation.
     */
    @Provides
    fun openAIApi() = OpenAIApi

    @Provides
    fun syncedUserRepository() = SyncedUserRepository

    @Provides
    @Singleton
    fun chatResponder(api: OpenAIApi, dataStoreManager: DataStoreManager, dao: GenieDao, @ApplicationContext context: Context) =
        ChatResponder(api, dataStoreManager, dao, context)

    @Provides
    @Singleton
    fun billingManager(@ApplicationContext context: Context) = BillingManager(context)

    @Provides
    @Singleton
    fun textTranslator(api: OpenAIApi, dataStoreManager: DataStoreManager, dao: GenieDao, @ApplicationContext context: Context) =
        TextTranslator(api, dataStoreManager, dao, context)

    @Provides
    @Singleton
    fun textRecognitionHelper(@ApplicationContext context: Context) = TextRecognitionHelper(context)

    @Provides
    @Singleton
    fun speechEngine(dataStoreManager: DataStoreManager, @ApplicationContext context: Context) =
        SpeechEngine(dataStoreManager, context)
}

@Module
@InstallIn(SingletonComponent::class)
internal interface WorkerModule {
    @Binds
    fun workerFactory(factory: HiltWorkerFactory): WorkerFactory
}
