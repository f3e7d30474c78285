package unnamed

import ai.content.generator.writer.assistant.settings.SettingsFragment
import androidx.recyclerview.widget.RecyclerView

/** A settings row's switch changed: [type] is the row, [isChecked] the switch's new state. */
fun interface ClickListener {
    fun onToggle(type: SettingsType, isChecked: Boolean)
}

/**
 * One settings row. A tap on the row hands its item to [callback] (ClickDispatcher kind 16, SettingsClickHandler kind 1); a
 * switch row's switch goes to [clickListener].
 */
class SettingsViewHolder(
    val binding: SettingsItemBinding,
    private val clickListener: ClickListener,
    @JvmField val callback: (SettingsItem) -> Any?
) : RecyclerView.ViewHolder(binding.root) {

    fun handleToggleClick(binding: SettingsItemBinding, type: SettingsType, isChecked: Boolean) {
        clickListener.onToggle(type, isChecked)
    }

    companion object {
        /** The adapter's only row kind. */
        @JvmField
        val viewType = 0
    }
}

/** Stores the setting of a switch row. */
fun SettingsFragment.saveSwitch(type: SettingsType, isChecked: Boolean) {
    val manager = dataStoreManager
    when (type) {
        SettingsType.CONFIRM_CREATE -> manager.saveBoolean(manager.confirmCreationPref, isChecked)
        SettingsType.CHAT_VOICE -> manager.saveBoolean(manager.enableVoiceChatPref, isChecked)
        SettingsType.AUTO_SEND_VOICE_INPUT -> manager.saveBoolean(manager.enableAutoSendVoiceInputPref, isChecked)
        SettingsType.PUSH_NOTIFICATIONS -> manager.saveBoolean(manager.pushNotificationsPref, isChecked)
        else -> Unit
    }
}

/** A row's text as shown: the text itself. */
fun String.toDisplayText(): CharSequence = this
