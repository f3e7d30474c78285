/*
 * Sets the credits screen headline from the stored UI language. For the listed language codes it
 * shows a fixed localized string in one color. For any other language it shows topicText with one
 * slice colored, placed by the lengths of bigTopic and purpleText. The language is read once from
 * the data store flow, so the call suspends until that flow emits.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.credits.CreditsFragment
import kotlinx.coroutines.flow.first

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import java.util.Locale

suspend fun CreditsFragment.CreditsTextUpdater(topicText: String, bigTopic: String, purpleText: String) {
    val language = dataStoreManager.uiLanguageFlow.first()
    val supportedLanguages = listOf("ko", "in", "ja")
    if (language in supportedLanguages) {
        val localizedText = when (language) {
            "ko" -> "\ub2e8 \uba87 \ucd08,\n\uae00\uc744 \uc0dd\uc131\ud574\ubcf4\uc138\uc694"
            "in" -> "Ciptakan konten apa saja\ndalam hitungan detik"
            "ja" -> "\u7d20\u65e9\u304f\u7c21\u5358\u306b\u3001\n\u30b3\u30f3\u30c6\u30f3\u30c4\u4f5c\u6210"
            else -> requireContext().localizedString(Locale.ENGLISH, R.string.three)
        }
        requireBinding().headlineText.text = localizedText
        requireBinding().headlineText.setTextColor(color(2130968885, this))
    } else  {
        runCatching {
            val builder = SpannableString.valueOf(topicText).apply {
                // The colored range runs from bigTopic.length up to but not including
                // bigTopic.length + purpleText.length; with lengths 6 and 4 it colors characters 6
                // to 9, and if topicText is shorter than 10 this throws and the onFailure branch
                // takes over.
                setSpan(
                    ForegroundColorSpan(color(2130968885, this@CreditsTextUpdater)),
                    bigTopic.length,
                    bigTopic.length + purpleText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The view gets a base color for the whole text, and the span overrides it only over
            // the highlighted slice.
            requireBinding().headlineText.setTextColor(color(2130968867, this))
            requireBinding().headlineText.text = builder
        }.onFailure {
            Logs.instance.error(it)
            // Fall back to the plain text in the highlight color
            requireBinding().headlineText.text = topicText
            requireBinding().headlineText.setTextColor(color(2130968885, this))
        }
    }
}
