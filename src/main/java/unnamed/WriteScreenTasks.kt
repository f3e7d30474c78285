package unnamed

import ai.content.generator.writer.assistant.databinding.FragmentWriteBinding
import ai.content.generator.writer.assistant.write.WriteFragment
import ai.content.generator.writer.assistant.write.WriteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The write screen's create task (the create button, WriteFragmentClickListener case 8): the credit
 * gate of CreditCheckContinuation, which creates the text when it lets the request through.
 */
class CreateContentTask(
    private val fragment: WriteFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CreditCheckContinuation(fragment).check()
}

/**
 * The credits creating the text of the current question would cost: the question's tokens and the
 * answer's token budget (the write answer tokens setting), in credits, against the signed-in user's
 * balance (0 without a user or balance).
 */
suspend fun WriteFragment.checkCredits(): CreditCheck =
    creditCheck(TokenUtils.countTokens(viewModel.inputText.value) + dataStoreManager.writeAnswerTokensFlow.first())

/** A request of [tokens] in credits against the signed-in user's balance (0 without a user or balance); also the chat's gate. */
fun creditCheck(tokens: Int): CreditCheck {
    val balance = SyncedUserRepository.userStore.value?.credits ?: 0L
    val required = TokenUtils.tokensToCredits(tokens).toLong()
    return CreditCheck(balance, required, balance >= required)
}

fun WriteFragment.getDataStoreManager(): DataStoreManager = dataStoreManager

fun WriteFragment.getBinding(): FragmentWriteBinding = binding

/** A failed answer's error, shown for a second (clearError). */
suspend fun QuestionErrorJob(viewModel: WriteViewModel, response: ChatResponse) = viewModel.clearError(response)

/** What a write request gave: its answer or error (ClearErrorCoroutine). */
typealias ContentResult = ChatResponse

/** The error a write request failed with (WriteFragmentState). */
typealias AppError = GenieError

object TextUtils {
    /** The first [maxLength] characters of [text]. */
    fun truncate(maxLength: Int, text: String): String = text.take(maxLength)
}

/** These tokens in characters (TokenUtils.tokensToCharacters). */
fun Int.tokensToCharacters(): Int = TokenUtils.tokensToCharacters(this)

/** A toast of [directMessage], else of the string [integer], with the defaults of showToastWithDefaults' mask 0. */
fun UiHelpers.Companion.showToastWithDefaults(context: android.content.Context, integer: Int?, directMessage: String?, asToast: Boolean) =
    showToastWithDefaults(context, integer, directMessage, asToast, 0)

/** Runs [block]; a failure is logged, not thrown. */
suspend fun AnalyticsLogger.runSuspendCatching(tag: String?, block: suspend () -> Unit) {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(tag ?: "runSuspendCatching", e)
    }
}
