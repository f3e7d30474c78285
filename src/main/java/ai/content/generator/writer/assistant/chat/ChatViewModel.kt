package ai.content.generator.writer.assistant.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ChatConversation
import unnamed.ChatListUpdater
import unnamed.GenieDao

/**
 * The chat tab's recent conversations: the five newest stored ones (ChatListUpdater), newest first;
 * [isLoading] is cleared once they have been read.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(val dao: GenieDao) : ViewModel() {

    @JvmField val conversations = MutableStateFlow<List<ChatConversation>>(emptyList())

    @JvmField val isLoading = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            dao.getAllConversations().collect(ChatListUpdater(this@ChatViewModel, null) as suspend (List<ChatConversation>) -> Unit)
        }
    }
}
