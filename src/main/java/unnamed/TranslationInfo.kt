/*
 * Parcelable bundle for one translation request: its text, caller, credit balance, credit and
 * token costs, and an optional history item id.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslationInfo(
    val textToTranslate: String,
    val caller: TranslationType,
    val currentCredits: Long,
    val requiredCredits: Int = 0,
    val requiredTokens: Int = 0,
    val hasEnoughCredits: Boolean,
    val historyItemId: Long?
): Parcelable
