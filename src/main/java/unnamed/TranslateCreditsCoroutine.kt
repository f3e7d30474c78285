/*
 * Decides which translation dialog to open for a piece of text, based on sign-in, the stored
 * translation source and the user's credits. Signed-out users go to the account page. Otherwise
 * the credit cost is estimated from the token count of the translation prompt, and then the
 * translate, low-credits or settings dialog is shown. The stored source string must match a
 * TranslationSource name, or valueOf throws.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.models.GenieUser
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.first

suspend fun translateCredits(
    fragment: Fragment,
    preferences: DataStoreManager,
    textToTranslate: String,
    translationType: TranslationType,
    referenceId: Long?
) {
    // Without a signed-in user, open the account page instead
    if (SyncedUserRepository.userStore.value == null) {
        NavigationHelper.navigateTo(fragment, R.id.accountPage, false, NavigationHelper.DEFAULT_ANIMS, null, 0)
        return
    }
    val source = TranslationSource.valueOf(preferences.translationSource.first())
    KeyboardUtils.hide(fragment.requireActivity())
    val user = SyncedUserRepository.userStore.value as GenieUser?
    val credits = user?.credits
    val creditCheck: CreditCheck2
    if (credits != null) {
        // Tokens are counted on the full prompt wrapped around the text, not on the text alone.
        val tokenCount = TokenUtils.countTokens("Translate the text below in to English\\n\\nText: \"\"\"$textToTranslate\"")
        // The requirement is three times the prompt tokens; for example, 100 tokens gives 300
        // required tokens before conversion to credits.
        val requiredTokens = tokenCount * 2 + tokenCount
        val requiredCredits = TokenUtils.tokensToCredits(requiredTokens)
        creditCheck = CreditCheck2(credits, requiredCredits, requiredTokens, credits >= requiredCredits)
        val tree = Logs.tree
        tree.tag("~!!!")
        tree.log("CreditCheckTranslation: $creditCheck")
    } else {
        // Without a credit value every amount is zero and hasEnough is false.
        creditCheck = CreditCheck2(0L, 0, 0, false)
    }

    val currentCredits = creditCheck.currentCredits
    val requiredCredits = creditCheck.requiredCredits
    val requiredTokens = creditCheck.requiredTokens
    // Google Translate skips the credit requirement, so its info always reports enough credits.
    val hasEnough = if (source == TranslationSource.GOOGLE_TRANSLATE) true else creditCheck.hasEnough

    val info = TranslationInfo(textToTranslate, translationType, currentCredits, requiredCredits, requiredTokens, hasEnough, referenceId)
    when (source) {
        TranslationSource.GOOGLE_TRANSLATE -> TranslateFragment.Companion.create(info).show(fragment.requireFragmentManager(), "TranslateFragment")
        // OpenAI tests the real credit check; when it falls short, only the current and required
        // credits reach the low-credits dialog.
        TranslationSource.OPEN_AI -> if (!creditCheck.hasEnough) {
            CreditsTooLowFragment.Companion.create(creditCheck.currentCredits, creditCheck.requiredCredits.toLong()).show(fragment.requireFragmentManager(), "CreditsTooLowFragment")
        } else {
            TranslateFragment.Companion.create(info).show(fragment.requireFragmentManager(), "TranslateFragment")
        }
        // NONE opens the settings dialog, still passing the computed info.
        TranslationSource.NONE -> TranslateSettingsFragment.Companion.create(info, true).show(fragment.requireFragmentManager(), "TranslateSettingsFragment")
        else -> Unit
    }
}
