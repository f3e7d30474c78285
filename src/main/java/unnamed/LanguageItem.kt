package unnamed

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Locale

/** A row of the translate sheet, as the language list names it. */
typealias LanguageItem = LanguageState

/**
 * The languages the AI service translates into: every ISO 639-1 language named in the device's
 * language, once each, by name.
 */
fun DefaultLanguageCollector(): List<Language> =
    Locale.getISOLanguages()
        .map { Language(Locale(it).displayName, it) }
        .filter { it.displayName != it.languageCode }
        .distinctBy { it.displayName }
        .sortedBy { it.displayName }

/** The translate credit check, as the credit gate names it. */
typealias CreditCheck2 = CreditCheckTranslation

/** The soft keyboard. */
object KeyboardUtils {
    /** Hides the soft keyboard of [activity]'s window. */
    fun hide(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
