/*
 * Handles a finished Play services Task. On success it publishes user to the shared user state and
 * resumes the waiting continuation with success. On failure it resumes the continuation with a
 * Throwable that wraps the task's exception, logs that exception, then calls syncUser again with
 * otherUser.
 */
package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import android.content.Context
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TextToSpeechTaskHandler(
    private val task: Task<*>,
    private val user: GenieUser,
    private val executor: CancellableContinuation<Result<Unit>>,
    private val helper: SyncedUserRepository,
    private val otherUser: GenieUser,
    private val forceRefresh: Boolean,
    private val context: Context
) {


    suspend fun handle() {
        if (task.isSuccessful)  {
            SyncedUserRepository.userState.value = user

            // The isActive check stops a second resume of the continuation, which would throw.
            if (executor.isActive) executor.resume(
                Result.success(Unit)
            )
        }else {

            if (executor.isActive) executor.resume(
                Result.failure(Throwable(task.exception))
            )

            Logs.error(task.exception)

            helper.syncUser(
                otherUser,
                forceRefresh,
                context
            )

        }
    }


}
