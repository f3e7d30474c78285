package unnamed

import ai.content.generator.writer.assistant.databinding.FragmentWriteBinding
import ai.content.generator.writer.assistant.global.EditRailView
import ai.content.generator.writer.assistant.write.WriteFragment
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.EditText

/** The question field, where scanned text goes in at the cursor. */
val FragmentWriteBinding.editText: EditText get() = questionInput

/** The question's rail, which the scan steps anchor their messages to. */
val FragmentWriteBinding.editRailQuestion: EditRailView get() = questionRail

/** Set once the scanned text went into the question, so no message follows (recognizeImageText). */
class Guard {
    var triggered = false
}

/** Closes the preview of the scanned image. */
fun WriteFragment.hideImageResult() = setImageOverlayVisible(false)

fun WriteFragment.Companion.hideImageResult(fragment: WriteFragment) = fragment.hideImageResult()

/**
 * The preview's action button: recognises the text in the shown image (turned by the chosen
 * rotation) and inserts it into the question (ImageTextRecognizer).
 */
class OverlayCallback(
    private val fragment: WriteFragment,
    private val bitmap: Bitmap,
    private val binding: WriteFragmentBinding,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        fragment.launchOnLifecycle { ImageTextRecognizer(fragment, bitmap, binding, requestCode).recognize() }
    }
}

/** The document picker's image (request 3942), decoded; null when there is none or it is no image. */
suspend fun UriFetchCoroutine(helper: TextRecognitionHelper, uri: Uri?): Bitmap? =
    uri?.let { UriLoadCoroutine(helper.context, it).run() as Bitmap? }

/** The photo picker's image (request 8941), decoded; null when there is none or it is no image. */
suspend fun UriDecodeCoroutine(helper: TextRecognitionHelper, uri: Uri?): Bitmap? =
    uri?.let { UriLoadCoroutine(helper.context, it).run() as Bitmap? }

/** The camera app's photo, read from the file it was written to (decodeCameraPhoto); null if none. */
fun decodePhotoFile(path: String): Bitmap? = BitmapFactory.decodeFile(path)
