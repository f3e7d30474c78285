package unnamed

import kotlinx.serialization.Serializable

/** One example of the write screen's examples sheet, as Remote Config's example list holds it. */
@Serializable
data class ExampleQuestion(val title: String = "", val question: String)
