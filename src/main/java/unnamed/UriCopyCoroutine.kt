/*
 * Runs a UriCopyAction for the given uri inside AppInfo.tryOrNullSuspending and returns the
 * action's File, or null when that wrapper yields null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

class UriCopyCoroutine(private val owner: TextRecognitionHelper, private val context: Context, private val uri: Uri) {
    suspend operator fun invoke(): File? {
        return AppInfo.tryOrNullSuspending(null) {
            UriCopyAction(owner, context, uri)()
        }
    }
}
