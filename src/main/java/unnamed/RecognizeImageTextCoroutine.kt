/*
 * Turns an activity result into either an image overlay or text inserted into the write screen's
 * editor. The request code picks the loader, and each loader runs on the IO dispatcher. A bitmap
 * leads to the overlay with an OverlayCallback. No bitmap shows a tooltip and resets progress
 * instead. The view model's translation flag is set true on entry and false on every path that
 * ends without an overlay.
 */
package unnamed

import ai.content.generator.writer.assistant.global.EditRailView
import ai.content.generator.writer.assistant.write.WriteFragment
import android.content.Intent
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun recognizeImageText(fragment: WriteFragment, requestCode: Int, binding: WriteFragmentBinding, intent: Intent?) {
    fragment.viewModel.setTranslationEnabled(true)
    // Records that text was already inserted, so the still-null bitmap later does not also raise
    // the error tooltip.
    val cancelGuard = Guard()
    val helper = fragment.textRecognizer
    var bitmap: Bitmap? = null
    if (requestCode == 2982) {
        val cameraPhotoPath = fragment.cameraPhotoPath
        // A missing photo path becomes an empty string before decoding.
        bitmap = withContext(Dispatchers.IO) { decodeCameraPhoto(cameraPhotoPath.orEmpty()) } as Bitmap?
    } else if (requestCode == 3942) {
        val data = intent?.getData()
        bitmap = withContext(Dispatchers.IO) { UriFetchCoroutine(helper, data) } as Bitmap?
    } else if (requestCode == 8941) {
        val data = intent?.getData()
        bitmap = withContext(Dispatchers.IO) { UriDecodeCoroutine(helper, data) } as Bitmap?
    } else if (requestCode == 9634) {
        val data = intent?.getData()
        // This code first tries to read text from the URI, and only a null result falls back to
        // loading a bitmap from it.
        val text = withContext(Dispatchers.IO) { loadUri(helper, data) } as String?
        if (text != null) {
            cancelGuard.triggered = true
            val editText = binding.editText
            val view = binding.editText
            val cursorPos = view.getSelectionStart()
            // Text goes in at the selection start without removing any selected text.
            editText.text.insert(cursorPos, text)
            fragment.hideImageResult()
            fragment.progressState.setValue(0)
            // Logging runs in GlobalScope, so it is not cancelled with this coroutine.
            GlobalScope.launch(Dispatchers.IO) { logMediaEventJob(requestCode, fragment, text) }
            fragment.viewModel.setTranslationEnabled(false)
        } else {
            bitmap = withContext(Dispatchers.IO) { uriProcessJob(helper, intent?.getData()) } as Bitmap?
        }
    }
    // Code 2982 gets one message, 9634 another, and every other code a third; the message is only
    // shown when no bitmap arrived.
    val messageResId = if (requestCode != 2982) {
        if (requestCode != 9634) 2132017444 else 2132017634
    } else {
        2132017221
    }
    if (bitmap != null) {
        val callback = OverlayCallback(fragment, bitmap, binding, requestCode)
        fragment.setImageOverlayVisible(true, bitmap, callback)
    } else {
        // After a text insert the bitmap stays null, and this guard suppresses the tooltip while
        // progress and the flag are still reset.
        if (!cancelGuard.triggered) {
            val editRailQuestion: EditRailView = binding.editRailQuestion
            fragment.showRailTooltip(editRailQuestion, fragment.getString(messageResId))
        }
        fragment.progressState.setValue(0)
        fragment.viewModel.setTranslationEnabled(false)
    }
}
