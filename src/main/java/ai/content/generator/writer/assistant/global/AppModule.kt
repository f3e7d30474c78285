package ai.content.generator.writer.assistant.global

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.WorkerFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import unnamed.DataStoreManager
import unnamed.SpeechEngine

/**
 * The app's bindings, as unnamed/SwitchingProvider2.java builds them.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object AppModule {
    @Provides
    @Singleton
    fun dataStoreManager(@ApplicationContext context: Context) = DataStoreManager(context)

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
