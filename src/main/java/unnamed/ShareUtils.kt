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
}
