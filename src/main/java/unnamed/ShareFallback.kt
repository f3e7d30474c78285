package unnamed

import ai.content.generator.writer.assistant.R
import android.view.View

/** The share sheet could open neither [app] nor its main screen: it says so on [view] (MultiActionHandler case 4). */
class ShareFallback(private val fragment: ShareFragment, private val app: CardData, private val view: View, kind: Int) : () -> Unit {
    override fun invoke() {
        showSnackbar(view = view, iconRes = R.drawable.ic_error, style = 1, backgroundColor = R.color.colorError,
            owner = fragment.viewLifecycleOwner, title = fragment.getString(R.string.share_app_failed))
    }
}
