package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.write.WriteFragment
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Job

/** The screens' fragment helpers under the names the write screen's state binder (QuestionAnswerBinder) calls them by. */
object FragmentExtensions {
    /** The share sheet for [text] (shareText); [flags] only names the defaults of the caller's form. */
    @JvmStatic
    fun shareText(fragment: Fragment, text: String, created: Long?, isShareGenie: Boolean, @Suppress("UNUSED_PARAMETER") flags: Int) =
        unnamed.shareText(fragment, text, created, isShareGenie)

    /** Translates [text] for [caller] behind the credit gate of translateCredits, with [translator]'s settings. */
    @JvmStatic
    fun translate(fragment: Fragment, text: String, translator: TextTranslator, caller: TranslationType, referenceId: Long?): Job =
        fragment.launchInLifecycle { translateCredits(fragment, translator.preferences, text, caller, referenceId) }

    /** Highlights [text] in [view] while it is read aloud (startTextHighlight). */
    @JvmStatic
    fun highlightSpokenText(fragment: Fragment, text: String, view: TextView): Job = startTextHighlight(fragment, text, view)

    /** The credits value reads in the error colour when the user's credits do not [hasCredits]. */
    @JvmStatic
    fun updateCreditsUI(fragment: Fragment, creditsText: TextView, @Suppress("UNUSED_PARAMETER") infoButton: MaterialCardView, hasCredits: Boolean) {
        creditsText.setTextColor(
            if (hasCredits) color(com.google.android.material.R.attr.colorOnSurface, fragment) else colorOf(R.color.colorError, fragment)
        )
    }

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorRes: Int, fragment: Fragment): Int = colorOf(colorRes, fragment)

    /** A write request's error, as a snackbar over the screen; nothing without one. */
    @JvmStatic
    fun showError(fragment: WriteFragment, error: GenieError?) {
        if (error == null) return
        showSnackbar(
            view = fragment.binding.snackbarAnchor,
            iconRes = 2131231157,
            style = 1,
            backgroundColor = R.color.colorError,
            owner = fragment.viewLifecycleOwner,
            title = error.msg,
        )
    }
}
