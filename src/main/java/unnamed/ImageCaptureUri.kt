package unnamed

import android.net.Uri
import ai.content.generator.writer.assistant.write.WriteFragment
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Where the camera app writes the photo to scan (CameraCaptureCoroutine): a new JPEG file in the
 * cache's camera folder, shared through the app's FileProvider (res/xml/file_paths.xml). Null when
 * the fragment is not attached. The write screen keeps the file's path (cameraPhotoPath) to read the
 * photo back when the camera returns (request 2982).
 */
fun createImageUri(fragment: Fragment): Uri? {
    val context = fragment.context ?: return null
    val folder = File(context.cacheDir, "camera").apply { mkdirs() }
    val file = File.createTempFile("scan_", ".jpg", folder)
    (fragment as? WriteFragment)?.cameraPhotoPath = file.path
    return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}
