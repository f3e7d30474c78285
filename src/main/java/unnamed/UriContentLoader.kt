package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the image behind the uri (gallery, photo picker or camera output) into a bitmap for
 * text recognition; UriLoadCoroutine runs it safely. Throws when the resolver cannot open the uri;
 * null when the content is not an image.
 */
class UriContentLoader(
    private val context: Context,
    private val uri: Uri
) : suspend () -> Bitmap? {
    override suspend fun invoke(): Bitmap? = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}
