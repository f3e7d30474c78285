package ai.content.generator.writer.assistant.settings

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.AnalyticsLogger

/** What the settings screen injects beyond the app's bindings: the analytics calls. */
@Module
@InstallIn(SingletonComponent::class)
internal object SettingsModule {
    @Provides
    fun analyticsLogger(): AnalyticsLogger = AnalyticsLogger
}
