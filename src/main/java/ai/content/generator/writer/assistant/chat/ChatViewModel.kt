package ai.content.generator.writer.assistant.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ChatConversation
import unnamed.GenieDao

/**
 * The chat tab's recent conversations: the five newest stored ones (ChatListUpdater), newest first;
 * [isLoading] is cleared once they have been read.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(val dao: GenieDao) : ViewModel() {

    val conversations = MutableStateFlow<List<ChatConversation>>(emptyList())

    val isLoading = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            dao.getAllConversations().collect { chats ->
                conversations.value = chats.take(5).sortedByDescending { it.created }
                isLoading.value = false
            }
        }
    }
}
