package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The copy that UriCopyCoroutine runs safely: the uri's content into a file of its own
 * (UriToFileCopier).
 */
class UriCopyAction(
    private val owner: TextRecognitionHelper,
    private val context: Context,
    private val uri: Uri
) : suspend () -> File {
    override suspend fun invoke(): File = UriToFileCopier(owner, context, uri).copyToTempFile()
}
