package unnamed

import ai.content.generator.writer.assistant.firstStored
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.global.GenieApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {

    @Test
    fun savesGoThroughTheStoreAndUnsetSettingsReadTheirDefaults() = offMain {
        val store = (RuntimeEnvironment.getApplication() as GenieApp).dataStoreManager

        // Unset: the chat context, the introduction flag and the history sort order.
        assertEquals(4000, store.chatContextTokensFlow.first())
        assertFalse(store.introductionShownFlow.first())
        assertEquals("BY_NEWEST", store.settings.first())

        // The long-chat switch saves 16000 and waits; the chat request reads it back.
        store.saveIntAsync(store.chatMaxTokensPref, 16000).join()
        assertEquals(16000, store.chatContextTokensFlow.first())

        // Fire-and-forget saves, as the introduction and the chat settings sheet make them.
        store.saveBoolean(store.introductionShownPref, true)
        store.edit(DataStoreManager.ChatSliderKey to 0.25f)
        store.introductionShownFlow.firstStored { it }
        assertEquals(0.25, store.temperature.firstStored { it != 1.0 }, 0.0)
    }
}
