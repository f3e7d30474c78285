@file:Suppress("UNCHECKED_CAST")

package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingViewModel
import ai.content.generator.writer.assistant.history.detail.WriteDetailFragment
import ai.content.generator.writer.assistant.models.GenieUser
import android.speech.tts.Voice
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// WriteSuspendLambda's names for types the app has under other names.
typealias TranslationLanguageInfo = Language
typealias TranslationProvider = TranslationSource

/** Lambdas WriteSuspendLambda passes on. */
object SharedLambdas {
    /** A language as the settings' downloads row lists it (ViewBindingLambda kind 14). */
    val languageLabel = ViewBindingLambda.INSTANCE_14 as (TranslationLanguageInfo) -> CharSequence
}

/** The item the write detail screen shows, as WriteSuspendLambda case 1 reads it. */
val WriteDetailFragment.viewModel: HistoryItem get() = getItem()

/**
 * WriteSuspendLambda case 0's block: the chat rows with their display state from the combined chat
 * values (exchanges, speech state, user, selected answer, voice), as ChatItemStateMapper maps them.
 */
class ChattingCombineLambda(
    val values: Array<Any?>,
    val viewModel: ChattingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : Function2<Any?, Continuation<Any?>, Any?> {
    private val body: suspend () -> Any? = {
        ChatItemStateMapper(viewModel).map(values[0] as List<GenieChat>, values[1] as TextToSpeechState,
            values[2] as GenieUser?, values[3] as Long?, values[4] as Voice?)
    }

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation)
}
