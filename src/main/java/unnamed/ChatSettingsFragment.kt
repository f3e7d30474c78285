/*
 * Shows the chat settings sheet and keeps its controls in step with DataStoreManager: stored
 * values flow into the text-to-speech and long-chat switches and the budget estimate, and user
 * changes to text to speech, translation and the slider are written back through edit in
 * coroutines. When the speech engine reports itself unavailable, the text-to-speech switch is
 * disabled and dimmed and its row calls showTextToSpeechUnavailable instead. The long-chat switch
 * is compared with the last stored value so that updates coming from the store are not handed on
 * as user changes.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DataStoreManager.ChatSliderKey
import unnamed.DataStoreManager.ChatTextToSpeechEnabled
import unnamed.DataStoreManager.TranslatedKey

@AndroidEntryPoint(BaseFragment::class)
class ChatSettingsFragment : Hilt_ChatSettingsFragment(
    R.layout.fragment_chat_settings, 1, true, false
) {
    private val tag = ChatSettingsFragment::class.java.simpleName
    @Suppress("UNCHECKED_CAST")
    private val binding by viewBinding(ViewBindingLambda.INSTANCE_0 as (View) -> DialogRowBinding)

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var textToSpeechRepository: SpeechEngine

    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // updateTtsStatus runs once in a coroutine tied to the view lifecycle, receiving the
        // binding and this fragment.
        launchWithViewLifecycle {
            updateTtsStatus(binding, this@ChatSettingsFragment)
        }
        collectWithViewLifecycle(dataStoreManager.flow) { settings ->
            binding.textToSpeechToggle.isChecked = settings.chatTextToSpeechEnabled
        }
        // Unavailable gives a disabled switch drawn at 0.33 opacity; available gives full opacity.
        val isTextToSpeechAvailable = textToSpeechRepository.isAvailable()
        binding.textToSpeechToggle.apply {
            isEnabled = isTextToSpeechAvailable
            alpha = when (isTextToSpeechAvailable) {
                true -> 1.0f
                false -> 0.33f
            }
        }
        if (!textToSpeechRepository.isAvailable()) {
            binding.textToSpeechRow.setOnClickListener { showTextToSpeechUnavailable(binding) }
        }
        // Each change launches its own write in lifecycleScope; setting isChecked from the
        // collected settings also fires this listener, which then writes back the value it just
        // read.
        binding.textToSpeechToggle.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                dataStoreManager.edit(
                    ChatTextToSpeechEnabled to isChecked
                )
            }
        }
        binding.translationToggle.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                dataStoreManager.edit(
                    TranslatedKey to isChecked
                )
            }
        }
        binding.slider.observeValueChanges(viewLifecycleOwner) { value ->
            lifecycleScope.launch {
                dataStoreManager.edit(
                    ChatSliderKey to value
                )
            }
        }
        // The switch shows the stored long-chat state; only a change away from it is saved.
        var storedLongChat: Boolean? = null
        collectWithViewLifecycle(dataStoreManager.proEnabledFlow) { longChat ->
            storedLongChat = longChat
            binding.longChatToggle.isChecked = longChat
        }
        // About how many credits the stored chat budget (in tokens) costs, shown in the sheet and
        // again when Long chat changes it (BranchedCallback kind 0).
        val estimate = BranchedCallback(0, wd1(binding.sliderValueText), k40 { id, args -> getString(id, *args) })
        collectWithViewLifecycle(dataStoreManager.chatContextTokensFlow) { tokens -> estimate.invoke(tokens) }
        binding.longChatToggle.observeCheckedChanges(viewLifecycleOwner) { isChecked ->
            if (isChecked != storedLongChat) MultiActionHandler(this, 1)(binding.longChatToggle, isChecked)
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun fragmentTag(): String {
        return tag
    }
}
