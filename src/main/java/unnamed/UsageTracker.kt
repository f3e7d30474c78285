package unnamed

import android.os.Bundle

/** What one answer cost and produced, logged as an analytics event. */
sealed class UsageEvent(val name: String) {
    abstract val userId: String
    abstract val credits: Int
    abstract val tokensGenerated: Long
    abstract val charactersGenerated: Int
    abstract val promptCharacters: Int

    fun toBundle(): Bundle = Bundle().apply {
        putString("user_id", userId)
        putInt("credits", credits)
        putLong("tokens_generated", tokensGenerated)
        putInt("characters_generated", charactersGenerated)
        putInt("prompt_characters", promptCharacters)
    }
}

/** A chat answer (ChatResponder.fetchChatAnswer). */
data class ChatUsageEvent(
    override val userId: String,
    override val credits: Int,
    override val tokensGenerated: Long,
    override val charactersGenerated: Int,
    override val promptCharacters: Int
) : UsageEvent("chat_usage")

/** A write answer (ChatResponder.fetchWriteAnswer). */
data class WriteUsageEvent(
    override val userId: String,
    override val credits: Int,
    override val tokensGenerated: Long,
    override val charactersGenerated: Int,
    override val promptCharacters: Int
) : UsageEvent("write_usage")

/** Logs usage events, with their fields as parameters, through EventLogger. */
object UsageTracker {
    fun track(event: UsageEvent) {
        EventLogger.log(event.name, event.toBundle())
    }
}
