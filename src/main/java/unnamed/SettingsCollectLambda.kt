/*
 * Runs one suspending call as a small coroutine state machine: it asks the model's
 * translationRepository to refresh its state. Label 0 starts the call and returns
 * COROUTINE_SUSPENDED if the call suspends. Label 1 handles the resume and only rethrows a
 * failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import ai.content.generator.writer.assistant.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@Suppress("EXPOSED_SUPER_CLASS")
class SettingsCollectLambda(
    val model: SettingsViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first run, 1 once refreshState has been started; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SettingsCollectLambda(model, completion as Continuation<Any?>)

    /**
     * Each invoke runs a fresh copy from create, bound to the same model, so label always starts
     * at 0; the CoroutineScope argument is ignored.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) = (create(p1, p2) as SettingsCollectLambda).invokeSuspend(
        Result.success(Unit)
    )

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val repository = model.translationRepository
                // Set before the call so that a resume after suspension lands in branch 1.
                this.label = 1
                // Suspending call made with this lambda as its continuation
                if ((repository::refreshState as (Continuation<Any?>) -> Any?).invoke(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
