package ai.content.generator.writer.assistant.chat.detail

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import unnamed.BaseFragment
import unnamed.ChatConversation
import unnamed.GenieDao
import unnamed.JsonConfig

/**
 * Renames a saved chat (R.id.renameChatDialogFragment, opened from ChatDetailFragment in its place):
 * the chat comes as JSON under "chatConversationKey"; saving stores the typed name in its row, a
 * blank name takes the name away. The sheet took the chat's place, so it closes onto the screen the
 * chat was opened from.
 */
@AndroidEntryPoint(BaseFragment::class)
class RenameChatDialogFragment : Hilt_RenameChatDialogFragment(R.layout.fragment_rename_chat, 0) {

    @Inject
    lateinit var genieDao: GenieDao

    private val conversation: ChatConversation? by lazy {
        requireArguments().getString("chatConversationKey")
            ?.let { JsonConfig.json.decodeFromString(ChatConversation.serializer().nullable, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nameInput = view.findViewById<EditText>(R.id.nameInput)
        val chat = conversation
        if (savedInstanceState == null) {
            nameInput.setText(chat?.name ?: chat?.conversation?.firstOrNull()?.question?.question.orEmpty())
        }
        view.findViewById<View>(R.id.saveButton).setOnClickListener {
            val name = nameInput.text.toString().trim().ifBlank { null }
            if (chat == null) {
                goBack()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                genieDao.renameConversation(chat.created, name)
                goBack()
            }
        }
    }
}
