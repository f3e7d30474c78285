/*
 * Runs UriContentLoader for the given context and URI through AppInfo.tryOrNullSuspending and
 * returns its result.
 */
package unnamed

import android.content.Context
import android.net.Uri

class UriLoadCoroutine(val context: Context, val uri: Uri) {

    suspend fun run(): Any? {
        return AppInfo.tryOrNullSuspending(null, UriContentLoader(context, uri))
    }
}
