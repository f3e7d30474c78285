package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

object ShareUtils {
    /** Shares [text] (with [subject], if any) through the app the user picks, or the one app that takes it. */
    @JvmStatic
    fun shareText(fragment: Fragment, text: String, subject: String? = null, chooser: Boolean = true) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        fragment.startActivity(if (chooser) Intent.createChooser(intent, null) else intent)
    }

    /** [shareText] with the defaults its callers leave out: bit 2 of [mask] for [subject], bit 4 for [chooser]. */
    @JvmStatic
    fun shareText(fragment: Fragment, text: String, subject: String?, chooser: Boolean, mask: Int) =
        shareText(fragment, text, if (mask and 2 != 0) null else subject, if (mask and 4 != 0) true else chooser)
}
