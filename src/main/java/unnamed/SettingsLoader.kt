/*
 * Suspends until the stored setting emits, then copies its first value into the chat view model's
 * processing flag.
 */
package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import kotlinx.coroutines.flow.first

suspend fun loadSettingValue(fragment: ChattingFragment) {
    fragment.viewModel.isProcessing.value = fragment.dataStoreManager.settingFlow.first()
}
