package unnamed

import ai.content.generator.writer.assistant.models.ContentCheck
import ai.content.generator.writer.assistant.models.ContentModeration

/** Asks the AI server's moderation whether a prompt may be sent. */
object ModerationUtils {
    /**
     * isAllowed is false when any result is flagged, with the flagged categories joined by ", ";
     * true when none is; null (no decision) when the call failed or gave no result.
     */
    suspend fun checkModeration(text: String, api: OpenAIApi): ContentCheck {
        val results = api.createModeration(ContentModeration(text))?.results?.filterNotNull()
        if (results.isNullOrEmpty()) {
            return ContentCheck(null, null)
        }
        if (results.none { it.flagged == true }) {
            return ContentCheck(true, null)
        }
        val categories = results
            .flatMap { result -> result.categories.orEmpty().filterValues { it }.keys }
            .distinct()
        return ContentCheck(false, categories.joinToString(", "))
    }
}
