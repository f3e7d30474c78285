package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.speech.EngineLanguagesShadow
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.speech.tts.Voice
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import unnamed.VoiceInputFragment

/**
 * Scan and voice input on the write tab. A PDF picked from the scan sheet puts its text layer into
 * the question; a picked picture or a camera photo of printed text shows in the preview and "use"
 * puts the words tesseract reads into the question. The mic starts the system recognizer in the voice input
 * language (picked in the voice input sheet when none is stored) and its result fills the question;
 * with no recognizer the app says speech input is not supported. Bitmaps stay in Robolectric's
 * legacy graphics (no native rendering).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [EngineLanguagesShadow::class])
class ScanAndVoiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @After
    fun resetVoices() = ShadowTextToSpeech.reset()

    @Test
    fun aPickedPdfAPickedPictureAndAPhotoOfTextGoIntoTheQuestion() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val activity = launchNavigation()
        val view = openWriteTab(activity, 30_000).requireView()
        val question = view.findViewById<EditText>(R.id.questionInput)

        // A PDF with a text layer, picked through the sheet's PDF card.
        val pdf = File(app.cacheDir, "letter.pdf")
        PDDocument().use { document ->
            val page = PDPage()
            document.addPage(page)
            PDPageContentStream(document, page).use { content ->
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 14f)
                content.newLineAtOffset(72f, 700f)
                content.showText("Dear reader, this letter has a text layer.")
                content.endText()
            }
            document.save(pdf)
        }
        view.findViewById<View>(R.id.scanButton).performClick()
        view.findViewById<View>(R.id.cardPdf).performClick()
        val pdfPicker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pdfPicker.intent.action)
        assertEquals("application/pdf", pdfPicker.intent.type)
        shadowOf(activity).receiveResult(pdfPicker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        waitUntil { question.text.trim().toString() == "Dear reader, this letter has a text layer." }

        // A picture of printed text from the photo picker: previewed, then read when "use" is tapped.
        view.findViewById<View>(R.id.questionCard).findViewById<View>(R.id.closeButton).performClick()
        val picture = File(app.cacheDir, "scan_text.png")
        javaClass.getResourceAsStream("/scan_text.png")!!.use { input -> picture.outputStream().use { input.copyTo(it) } }
        view.findViewById<View>(R.id.scanButton).performClick()
        view.findViewById<View>(R.id.cardGallery).performClick()
        val imagePicker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.provider.action.PICK_IMAGES", imagePicker.intent.action)
        assertEquals("image/*", imagePicker.intent.type)
        shadowOf(activity).receiveResult(imagePicker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val preview = view.findViewById<View>(R.id.imagePreview)
        waitUntil { preview.visibility == View.VISIBLE }
        preview.findViewById<View>(R.id.actionButton).performClick()
        waitUntil { words(question.text.toString()) == "Printed words read by the scanner" }
        waitUntil { preview.visibility == View.GONE }

        // A photo: the camera app writes it where the app asks (its own file, shared by uri).
        view.findViewById<View>(R.id.questionCard).findViewById<View>(R.id.closeButton).performClick()
        view.findViewById<View>(R.id.scanButton).performClick()
        view.findViewById<View>(R.id.cardCamera).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The shared file is the cache's camera/ folder (res/xml/file_paths.xml).
        assertEquals("${app.packageName}.fileprovider", output.authority)
        picture.copyTo(File(app.cacheDir, "camera/" + output.lastPathSegment), overwrite = true)
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        waitUntil { preview.visibility == View.VISIBLE }
        preview.findViewById<View>(R.id.actionButton).performClick()
        waitUntil { words(question.text.toString()) == "Printed words read by the scanner" }
    }

    @Test
    fun theMicStartsTheRecognizerInThePickedLanguageAndItsResultFillsTheQuestion() {
        listOf(Locale.US, Locale.GERMANY).forEach {
            ShadowTextToSpeech.addVoice(Voice("voice-$it", it, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        }
        val activity = launchNavigation()
        val write = openWriteTab(activity, 30_000)
        val view = write.requireView()
        val question = view.findViewById<EditText>(R.id.questionInput)

        // No voice input language yet: the mic opens the voice input sheet; picking German starts
        // the recognizer in German and closes the sheet.
        view.findViewById<View>(R.id.micButton).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("VoiceInputFragment")?.view != null }
        val sheet = write.childFragmentManager.findFragmentByTag("VoiceInputFragment") as VoiceInputFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { germanRow(list) != null }
        germanRow(list)!!.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        var recognizer = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.action)
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))
        assertEquals("de-DE", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("Hi, ask me anything", recognizer.getStringExtra(RecognizerIntent.EXTRA_PROMPT))
        waitUntil { write.childFragmentManager.findFragmentByTag("VoiceInputFragment") == null }

        // The recognizer's result fills the question.
        shadowOf(activity).receiveResult(
            recognizer, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Schreibe ein Gedicht über den Regen"))
        )
        waitUntil { question.text.toString() == "Schreibe ein Gedicht über den Regen" }

        // German is stored now: the next tap starts the recognizer at once.
        view.findViewById<View>(R.id.micButton).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        recognizer = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("de-DE", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertNull(write.childFragmentManager.findFragmentByTag("VoiceInputFragment"))

        // The write tab's sheet opened with German stored: Speak starts the recognizer in German,
        // closes the sheet, and the best of its readings (the first) fills the question.
        VoiceInputFragment().show(write.childFragmentManager, "VoiceInputFragment")
        waitUntil { write.childFragmentManager.findFragmentByTag("VoiceInputFragment")?.view != null }
        write.childFragmentManager.findFragmentByTag("VoiceInputFragment")!!.requireView().findViewById<View>(R.id.fabSendInput).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        recognizer = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("de-DE", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        waitUntil { write.childFragmentManager.findFragmentByTag("VoiceInputFragment") == null }
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Ein Lied", "Ein Lid")))
        waitUntil { question.text.toString() == "Ein Lied" }
    }

    @Test
    fun withNoRecognizerTheMicSaysSpeechInputIsNotSupported() {
        offMain { app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.googleVoiceLanguagePref] = "en-US" } }
        // Only activities the package manager resolves start, and nothing handles speech input.
        shadowOf(app).checkActivities(true)
        val activity = launchNavigation()
        val view = openWriteTab(activity, 30_000).requireView()

        view.findViewById<View>(R.id.micButton).performClick()
        waitUntil { shows(activity.window.decorView, app.getString(R.string.speech_input_is_not_supported)) }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    private fun germanRow(list: RecyclerView): View? = (0 until (list.adapter?.itemCount ?: 0))
        .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        .firstOrNull { it.findViewById<TextView>(R.id.languageName)?.text.toString() == "German (Germany)" }

    private fun words(text: String) = text.split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ")

    /** Whether a text view under [view] shows [text]. */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** This test's bound for the app's callbacks: 30 s. */
    private fun waitUntil(condition: () -> Boolean) =
        ai.content.generator.writer.assistant.write.waitUntil(30_000, condition)
}
