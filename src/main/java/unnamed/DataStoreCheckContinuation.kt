package unnamed

import ai.content.generator.writer.assistant.chat.ChatFragment

class DataStoreCheckContinuation(private val fragment: ChatFragment) {
    suspend fun check() {
        val dataStoreManager = fragment.dataStoreManager
        // The cast below assumes this flow yields a Boolean; any other value throws
        // ClassCastException.
        val introductionShown = FlowUtils.firstValue(dataStoreManager.introductionShownFlow)
        // Navigates only while the stored flag is false, then stores it as true
        if (!(introductionShown as Boolean)) {
            NavigationHelper.navigateTo(fragment, ChatFragment.INTRODUCTION_DIALOG, false, NavigationHelper.DIALOG_ANIMS, null, 10)
            dataStoreManager.saveBoolean(dataStoreManager.introductionShownPref, true)
        }
    }
}
