package unnamed

import ai.content.generator.writer.assistant.speech.input.VoiceInputViewModel
import ai.content.generator.writer.assistant.write.WriteFragment
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * The write screen's mic (WriteFragmentClickListener case 4): voice input in the stored language,
 * else the voice input sheet to pick one (VoiceInputResultHandler).
 */
class StartVoiceInputTask(
    private val fragment: WriteFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = VoiceInputResultHandler(fragment).handle()
}

/**
 * The write screen's translations button (WriteFragmentClickListener case 0): the translations
 * menu of the answer's history item (ShowTranslationMenuLambda).
 */
class OpenTranslationsTask(
    private val fragment: WriteFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ShowTranslationMenuLambda(fragment)()
}

/** The language voice input starts in, once one is picked in the voice input sheet. */
class VoiceInput(dataStoreManager: DataStoreManager) {
    val recognizedText: Flow<String> = dataStoreManager.voiceSettings.filter { it.isNotEmpty() }
}

val VoiceInputViewModel.voiceInput: VoiceInput get() = VoiceInput(dm)

/** Launches a screen task in the fragment's lifecycle (its view's while it has one). */
object FragmentCoroutines {
    @JvmStatic
    fun launch(fragment: Fragment, task: suspend (CoroutineScope) -> Unit): Job =
        fragment.launchOnLifecycle { task(this) }
}

/** Job cancelling and failure results, for the Java callers. */
object RuntimeHelpers {
    /** Cancels [job]; [mask] is the default-arguments mask of the compiled call and changes nothing. */
    @JvmStatic
    fun cancel(job: Job, cause: CancellationException?, @Suppress("UNUSED_PARAMETER") mask: Int) = job.cancel(cause)

    /** A failed result of [exception], read back with ResultUtils.exceptionOrNull. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Result.failure<Unit>(exception)
}

object ResultUtils {
    /** The failure's exception, or null when [result] is no failed Result. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
}

/** Failures the write screen's pickers meet, to the log. */
object ErrorLog {
    fun logError(message: String, t: Throwable) = Logs.error(message, t)

    fun logThrowable(t: Throwable) = Logs.error(t)
}

object SdkExtensionsHelper {
    /** The platform's SDK extension level for Android 11 (R); the photo picker needs 2. */
    @JvmStatic
    fun getExtensionVersion(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
}
