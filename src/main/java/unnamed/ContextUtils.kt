package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

/** Context helpers under the names the write screen's state binder (QuestionAnswerBinder) calls them by. */
object ContextUtils {
    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** The colour of the theme attribute [attr] in [fragment]'s theme. */
    @JvmStatic
    @ColorInt
    fun getThemeColor(@AttrRes attr: Int, fragment: Fragment): Int = color(attr, fragment)
}
