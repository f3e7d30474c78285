package ai.content.generator.writer.assistant

import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts the app as a new process would: Robolectric keeps static state between tests,
 * so the WorkManager that the previous test's GenieApp initialised is dropped first.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    @Suppress("RestrictedApi")
    override fun onSetupApplicationState() {
        WorkManagerImpl.setDelegate(null)
    }
}
