/*
 * Turns the result of a Firebase callable function into an ApiChatAnswer and resumes a waiting
 * coroutine with it. On success the response map is read as a chat completion: the first choice
 * gives the message content and finish reason, and the optional created, id, model, object and
 * usage fields are copied over. A cast or lookup failure is logged and yields null, and a failed
 * task also resumes with null, so the caller sees null rather than an exception.
 */
package unnamed

import ai.content.generator.writer.assistant.models.ApiChatAnswer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChatAnswerCallback(private val continuation: CancellableContinuation<ApiChatAnswer?>) : OnCompleteListener<HttpsCallableResult> {
    override fun onComplete(task: Task<HttpsCallableResult>) {
        when (task.isSuccessful) {
            true -> {
                // The hard casts and first() throw if data, choices or message are missing or
                // choices is empty; runCatching turns that into a null answer.
                runCatching {
                    val dataMap = task.result.data as HashMap<String, Any>
                    val choicesList = dataMap["choices"] as ArrayList<HashMap<String, String>>
                    val messageMap = choicesList.first()["message"] as HashMap<String, String>
                    val finishReason = choicesList.first()["finish_reason"] as? String
                    val answer = messageMap["content"]
                    val choices = listOf(ApiChatAnswer.Choice(finishReason = finishReason))
                    val usageMap = dataMap["usage"] as? HashMap<String, Int>
                    // created is read as an Int and widened to Long; any other numeric type fails
                    // the safe cast and gives null.
                    val created = (dataMap["created"] as? Int)?.toLong()
                    val id = dataMap["id"] as? String
                    val model = dataMap["model"] as? String
                    val `object` = dataMap["object"] as? String
                    val usage = ApiChatAnswer.Usage(
                        completionTokens = usageMap?.get("completion_tokens") as? Int, promptTokens = usageMap?.get("prompt_tokens") as? Int,
                        totalTokens = usageMap?.get("total_tokens") as? Int
                    )
                    ApiChatAnswer(answer, choices, created, id, model, `object`, usage)
                }.also { it.exceptionOrNull()?.let(Logs::error) }.getOrNull().also {
                    Logs.info("====")
                    Logs.debug("queryForChatAnswer task.result.data: ${task.result.data} result: $it")
                }.let { continuation.resume(it) }
            }

            false -> {
                Logs.error(task.exception)
                continuation.resume(null)
            }
        }
    }
}
