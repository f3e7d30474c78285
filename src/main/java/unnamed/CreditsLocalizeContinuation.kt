/*
 * Reads the stored language once from the data store and fills the two credit rows. It picks the
 * review, author and reviewer texts from the fragment's locale maps, using the "en" entries when
 * the language has none. It then sets a flag image and an avatar image chosen for that language.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.credits.CreditsFragment
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.flow.first

// Fills the credit entries with texts and images for the stored language, falling back to "en".
suspend fun CreditsLocalizeContinuation(fragment: CreditsFragment, binding: CreditsBinding) {
    // first() suspends until the language flow gives a value and then stops collecting, so a later
    // language change does not refresh these rows.
    val language = fragment.dataStoreManager.language.first()
    val officialAuthor = fragment.authorNamesByLocale[language] ?: fragment.authorNamesByLocale["en"]
    val officialAuthorCredits = "$officialAuthor, Google Play"
    val officialReviewer = fragment.reviewerNamesByLocale[language] ?: fragment.reviewerNamesByLocale["en"]
    val officialReviewerCredits = "$officialReviewer, Google Play"
    // Any language code not listed falls to the us flag; for example "ja" gives R.drawable.us.
    val flagRes = when (language) {
        "es" -> R.drawable.es
        "pt" -> R.drawable.pt
        "de" -> R.drawable.de
        "fr" -> R.drawable.fr
        "it" -> R.drawable.it
        "nl" -> R.drawable.nl
        "kr" -> R.drawable.kr
        else -> R.drawable.us
    }
    // This choice is keyed on the flag rather than the language, so "it" gets the it flag but,
    // having no case here, the avatar_en image.
    val flagImageRes = when (flagRes) {
        R.drawable.es -> R.drawable.avatar_es
        R.drawable.pt -> R.drawable.avatar_pt
        R.drawable.de -> R.drawable.avatar_de
        R.drawable.fr -> R.drawable.avatar_fr
        R.drawable.nl -> R.drawable.avatar_nl
        R.drawable.kr -> R.drawable.kr
        else -> R.drawable.avatar_en
    }
    (binding.firstCredit.label as TextView).text =
        fragment.reviewsByLocale[language] ?: fragment.reviewsByLocale["en"]
    (binding.firstCredit.credit as TextView).text = officialAuthorCredits
    (binding.secondCredit.label as TextView).text = fragment.getString(R.string.credits_review_translation)
    (binding.secondCredit.credit as TextView).text = officialReviewerCredits
    (binding.firstCredit.icon as ImageView).setImageResource(flagRes)
    (binding.secondCredit.icon as ImageView).setImageResource(flagImageRes)
}
