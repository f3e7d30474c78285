package unnamed

/**
 * The state of the current translation, as TextTranslator.uiEvents publishes it and the write
 * screen binds it: Idle, then Translating or Downloading (a model download), then Success or
 * Failed, and Idle again one second later. Initializing stands for a target model that is not
 * downloaded while the caller did not allow a download. Every state but Idle carries the language
 * translated into and the caller.
 */
sealed class TranslationRequest {
    /** True while this is not Idle and belongs to a caller. */
    fun isNotIdle(caller: TranslationType?): Boolean = this !is Idle && caller != null
}

object Idle : TranslationRequest() {
    /** The caller a state belongs to; null for Idle. */
    fun getCaller(request: TranslationRequest): TranslationType? = when (request) {
        is Initializing -> request.caller
        is Translating -> request.caller
        is Downloading -> request.caller
        is Failed -> request.caller
        is Success -> request.caller
        Idle -> null
    }

    override fun toString(): String = "Idle"
}

/** The target model is not downloaded and the caller did not allow downloading it. */
data class Initializing(val info: Language, val caller: TranslationType) : TranslationRequest()

/** The translation failed; userMsg is the text to show. */
data class Failed(
    val error: Throwable,
    val userMsg: String,
    val info: Language,
    val caller: TranslationType
) : TranslationRequest()

/** The translated text. */
data class Success(
    val translation: String,
    val info: Language,
    val caller: TranslationType
) : TranslationRequest()
