/*
 * Runs the writing screen: a question field and an answer field, each with its own action rail,
 * bound to WriteViewModel. Edits go into the view model through onTextChanged handlers. The view
 * model's flows come back through collectOnLifecycle, where QuestionAnswerBinder applies them by
 * mode number and WriteFragmentClickListener runs the numbered button actions. Voice input and
 * text scanning leave the screen through startActivityForResult and return through
 * onActivityResult, keyed by request code. The image-source sheet and the image preview are
 * overlays that two helper methods fade in and out.
 */
package ai.content.generator.writer.assistant.write

import unnamed.QuestionAnswerBinder
import unnamed.TextToSpeechStateFactory
import unnamed.TextToSpeechUiStateBuilder
import unnamed.WriteFragmentBinding
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentWriteBinding
import ai.content.generator.writer.assistant.global.EditRailView
import ai.content.generator.writer.assistant.models.GenieUser
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale
import unnamed.BaseFragment
import unnamed.TextRecognitionHelper
import unnamed.WriteFragmentClickListener
import unnamed.WriteFragmentContinuation
import unnamed.recognizeImageText
import unnamed.DataStoreManager
import unnamed.FeatureManager
import unnamed.Logs
import unnamed.RailAction
import unnamed.SpeechEngine
import unnamed.TextTranslator
import unnamed.SyncedUserRepository
import unnamed.capitalized
import unnamed.collectOnLifecycle
import unnamed.colorOf
import unnamed.launchDelayed
import unnamed.launchOnLifecycle
import unnamed.onActionDone
import unnamed.onTextChanged
import unnamed.showSnackbar
import unnamed.translateAnswer
import unnamed.stopAnimations
import unnamed.toast
import unnamed.viewBinding

@SuppressLint("SetTextI18n", "NewApi")
@AndroidEntryPoint(BaseFragment::class)
class WriteFragment : Hilt_WriteFragment(R.layout.fragment_write, 18) {
    @Inject
    lateinit var translationRepository: TextTranslator
    @Inject
    lateinit var textToSpeech: SpeechEngine
    lateinit var featureManager: FeatureManager
    @JvmField
    var tooltipBalloon: Balloon? = null
    /**
     * onPause cancels both jobs, so work held here stops when the screen is paused.
     */
    @JvmField var translationJob: Job? = null
    @JvmField var ttsJob: Job? = null
    /** Reading the answer aloud (WriteFragmentClickListener case 12 cancels it). */
    @JvmField
    var resultTtsJob: Job? = null
    /** Where the camera app writes the photo to scan (createImageUri), read back for request 2982. */
    var cameraPhotoPath: String? = null
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    @Inject
    lateinit var textRecognizer: TextRecognitionHelper
    val binding by viewBinding(FragmentWriteBinding::bind)
    /**
     * The view model is scoped to the host activity, so the question, answer and flags outlive
     * this fragment's view and are restored into the fields on the next onViewCreated.
     */
    val viewModel: WriteViewModel by activityViewModels()
    private val tag = "WriteFragment"
    // Also the rotation the scanned image is read at (ROTATIONS; the preview's rotate button turns
    // it, ImageTextRecognizer reads it, a finished scan sets it back to 0).
    val progressState = MutableStateFlow(0)

    override val title: String get() = tag

    private fun showInfoSnackbar(view: View, text: String) {
        showSnackbar(
            view = view,
            iconRes = 2131231207,
            style = 1,
            backgroundColor = R.color.colorError,
            owner = viewLifecycleOwner,
            title = text,
        )
    }

    /**
     * Leaving the screen stops speech and cancels the translation and reading jobs. It also turns
     * off isTranslationEnabled and isProcessing, so the state flows show neither a scan nor
     * processing when the screen is next collected.
     */
    override fun onPause() {
        super.onPause()
        textToSpeech.stop()
        translationJob?.cancel()
        ttsJob?.cancel()
        viewModel.setTranslationEnabled(false)
        viewModel.isProcessing.value = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding
        val questionInput = views.questionInput
        // Both fields are filled before any listener is attached, so these initial setText calls
        // do not echo back into the view model through the onTextChanged handlers below.
        questionInput.setText(viewModel.inputText.value)
        val answerInput = views.answerInput
        answerInput.setText(viewModel.resultText.value)
        // The translation widgets start hidden. The combinedState collector below can show
        // spinnerAnswer again while a scan or playback runs.
        listOf(
            views.translationSpinnerQuestion,
            views.spinnerAnswer,
            views.translationTextQuestion,
            views.translationTextAnswer,
            views.translationsButton
        ).onEach {
            it.visibility = View.GONE
        }

        views.answerContainer.background = ColorDrawable(colorOf(R.color.black_russian, this))

        val inputRail = views.questionRail
        // The question text is read when the action is tapped, not when the rail is built. The
        // chooser has a null title and offers every app that accepts text/plain.
        inputRail.addAction(RailAction.SHARE) {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, views.questionInput.text.toString()),
                    null
                )
            )
        }
        // Only the first clip item is taken. An empty clipboard, a missing clip or an item without
        // text leaves the question as it is.
        inputRail.addAction(RailAction.PASTE) {
            val clipboard = views.questionInput.context.getSystemService(ClipboardManager::class.java)
            clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let {
                views.questionInput.setText(it)
            }
        }
        // Copies the current question as plain text with a null label.
        inputRail.addAction(RailAction.COPY) {
            requireContext().getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(null, views.questionInput.text))
        }
        inputRail.addAction(RailAction.TRANSLATE) {
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 7).invoke(it)
        }
        // Three TEXT_TO_SPEECH actions go on this rail. This one starts voice input in the
        // device's language tag, for example "en-US"; if no recognizer takes it,
        // startSpeechRecognition offers a retry in "en".
        inputRail.addAction(RailAction.TEXT_TO_SPEECH, hasIndicator = true) {
            startSpeechRecognition(Locale.getDefault().toLanguageTag())
        }
        inputRail.addAction(RailAction.TEXT_TO_SPEECH, hasIndicator = true) {
            textToSpeech.stop()
        }
        inputRail.addAction(RailAction.TEXT_TO_SPEECH) {
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 8).invoke(it)
        }
        // Scanning starts by showing the image-source sheet; the camera, gallery and PDF cards
        // then start the pickers.
        inputRail.addAction(RailAction.TEXT_SCAN) {
            setLoadingVisible(true)
        }
        // These four actions are dropped from the question rail after the adds above.
        for (action in listOf(
            RailAction.EXAMPLES,
            RailAction.DELETE,
            RailAction.FAVORITE,
            RailAction.EDIT,
        )) {
            inputRail.removeAction(action)
        }

        // The keyboard's Done key creates the text as the create button does, and only while the
        // button is on (QuestionAnswerBinder mode 4 turns it off for a blank question).
        questionInput.onActionDone(viewLifecycleOwner) {
            if (views.generateButton.isEnabled) WriteFragmentClickListener(this@WriteFragment, 8).onClick(views.generateButton)
        }
        // Each keystroke writes inputText. The collector below compares before calling setText, so
        // this write does not loop back into the field and move the cursor.
        questionInput.onTextChanged(viewLifecycleOwner) { text ->
            viewModel.setInputText(text?.toString().orEmpty())
        }
        // A question set elsewhere (a picked example) shows in the question field; the field's own
        // edits are already there.
        collectOnLifecycle(viewModel.inputText) { text ->
            if (questionInput.text.toString() != text) questionInput.setText(text)
        }

        val outputRail = views.answerRail
        outputRail.addAction(RailAction.SHARE) {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, views.answerInput.text.toString()),
                    null
                )
            )
        }
        outputRail.addAction(RailAction.PASTE) {
            val clipboard = views.answerInput.context.getSystemService(ClipboardManager::class.java)
            clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let {
                views.answerInput.setText(it)
            }
        }
        // The answer rail translates through translateAnswer, not through a binder mode as the
        // question rail does.
        outputRail.addAction(RailAction.TRANSLATE) {
            translateAnswer()
        }
        outputRail.addAction(RailAction.COPY) {
            requireContext().getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(null, views.answerInput.text))
        }
        outputRail.addAction(RailAction.TEXT_TO_SPEECH, hasIndicator = true) {
            textToSpeech.stop()
        }
        // Any mode the binder does not list speaks the answer.
        outputRail.addAction(RailAction.TEXT_TO_SPEECH) {
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 12).invoke(it)
        }
        // Unlike the question rail, the answer rail keeps EDIT and drops TEXT_SCAN, so scanning is
        // offered on the question rail only.
        for (action in listOf(
            RailAction.EXAMPLES,
            RailAction.DELETE,
            RailAction.FAVORITE,
            RailAction.TEXT_SCAN,
        )) {
            outputRail.removeAction(action)
        }
        bindSpeechPanels(views)
        answerInput.onTextChanged(viewLifecycleOwner) { text ->
            viewModel.setResultText(text?.toString().orEmpty())
        }
        // The answer rail's paste is on only while the answer is edited (isAnswerFocused is the
        // state's editTextAnswerHasFocus).
        answerInput.setOnFocusChangeListener { _, hasFocus -> viewModel.isAnswerFocused.value = hasFocus }

        views.translationsButton.setOnClickListener {
            WriteFragmentClickListener(this@WriteFragment, 0).onClick(it)
        }

        views.clearFocusArea.setOnClickListener {
            views.questionInput.clearFocus()
        }

        views.homeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        views.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        views.questionCard.header.setOnClickListener {
            views.questionInput.requestFocus()
        }
        // Clearing the Editable fires the onTextChanged handler above, so inputText becomes "" as
        // well.
        views.questionCard.closeButton.setOnClickListener {
            views.questionInput.text.clear()
        }
        views.answerCard.header.setOnClickListener {
            views.answerInput.requestFocus()
        }
        // As with the question, clearing the answer fires its onTextChanged handler and empties
        // resultText.
        views.answerCard.closeButton.setOnClickListener {
            views.answerInput.text.clear()
        }
        views.startButton.setOnClickListener {
            setLoadingVisible(true)
        }
        // Each tap adds 5, which the collector below shows as 0.05 more of spinnerAnswer's
        // progress: four taps from 0 give 20, shown as 0.2.
        views.progressButton.setOnClickListener {
            progressState.value = progressState.value + 5
        }
        // The field is not touched directly. inputText becomes "", which differs from the field's
        // text, so the inputText collector above clears the field.
        views.clearButton.setOnClickListener { viewModel.setInputText("") }
        views.micButton.setOnClickListener(WriteFragmentClickListener(this, 4))
        views.examplesIcon.setOnClickListener(WriteFragmentClickListener(this, 9))
        views.clearAnswerButton.setOnClickListener { viewModel.setResultText("") }
        views.accountInfoButton.setOnClickListener(WriteFragmentClickListener(this, 1))
        views.greetingText.setOnClickListener(WriteFragmentClickListener(this, 14))
        // Both the credit value and its info button run the same mode-2 action.
        views.creditsValue.setOnClickListener(WriteFragmentClickListener(this, 2))
        views.creditsInfoButton.setOnClickListener(WriteFragmentClickListener(this, 2))
        views.infoIcon.setOnClickListener(WriteFragmentClickListener(this, 7))
        views.deleteContainer.setOnClickListener(WriteFragmentClickListener(this, 3))
        views.touchAreaConfig.setOnClickListener(WriteFragmentClickListener(this, 15))
        // A tap creates the text through mode 8, the same action as the keyboard's Done key. A
        // long press clears the question and returns true, so no tap follows it.
        with(views.generateButton) {
            setOnClickListener {
                WriteFragmentClickListener(this@WriteFragment, 8).onClick(it)
            }
            setOnLongClickListener { _ ->
                views.questionInput.text.clear()
                true
            }
        }
        views.debugModeText.visibility = View.GONE

        // combinedState is isScanning or isPlaying. A scan that runs while nothing plays still
        // shows the spinner; the spinner hides only when both are false.
        collectOnLifecycle(viewModel.combinedState) { busy ->
            views.spinnerAnswer.visibility = if (busy) View.VISIBLE else View.GONE
        }
        collectOnLifecycle(progressState) { progress ->
            views.spinnerAnswer.progress = progress / 100f
        }
        // The list holds actionState's seven values in the view model's combine order and is
        // passed on as an array.
        collectOnLifecycle(viewModel.actionState) { state ->
            Logs.debug("actionState: $state")
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 0).invoke(TextToSpeechStateFactory(state.toTypedArray())())
        }
        collectOnLifecycle(viewModel.secondaryState) { state ->
            Logs.debug("secondaryState: $state")
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 1).invoke(TextToSpeechUiStateBuilder(state.toTypedArray()).build())
        }
        // The placeholder goes through answerInput's onTextChanged handler, so resultText becomes
        // "Processing……" too. A false value leaves the answer as it is.
        collectOnLifecycle(viewModel.isProcessing) { processing ->
            if (processing) views.answerInput.setText("Processing……")
        }
        // A signed-out user counts as zero credits: a null user sends false to mode 2, and so does
        // a user with 0 credits.
        collectOnLifecycle(SyncedUserRepository.userStore) { user: GenieUser? ->
            Logs.debug("signed in: ${user != null}")
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 3).invoke(user)
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 2).invoke((user?.credits ?: 0L) > 0L)
        }
        collectOnLifecycle(viewModel.uiState) { state ->
            Logs.debug("uiState: $state")
            QuestionAnswerBinder(this, views as WriteFragmentBinding, 4).invoke(state)
        }

        views.imagePreview.closeButton.setOnClickListener { setImageOverlayVisible(false) }
        views.imagePreview.cancelButton.setOnClickListener { setImageOverlayVisible(false) }
        // On devices without any camera, the camera card and its label are hidden, so only the
        // gallery and PDF sources can start a scan.
        val hasCamera = requireActivity().packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        views.scanButton.setOnClickListener {
            setLoadingVisible(true)
        }
        // Tapping the dimmed area outside the sheet closes it, as the close button does.
        views.imageSource.dimView.setOnClickListener {
            setLoadingVisible(false)
        }
        views.imageSource.closeButton.setOnClickListener {
            setLoadingVisible(false)
        }
        views.imageSource.cardCamera.run {
            visibility = if (hasCamera) View.VISIBLE else View.GONE
        }
        views.imageSource.cameraText.apply {
            visibility = if (hasCamera) View.VISIBLE else View.GONE
        }
        views.imageSource.cardCamera.setOnClickListener {
            // Request codes 2982 (camera), 8941 and 3942 (image) and 9634 (PDF) must stay in the
            // text-scanning list in onActivityResult.
            WriteFragmentClickListener(this, 21).onClick(it)
        }
        views.imageSource.cardGallery.setOnClickListener {
            WriteFragmentClickListener(this, 20).onClick(it)
        }
        // The PDF picker is the listener's default case.
        views.imageSource.cardPdf.setOnClickListener(WriteFragmentClickListener(this, 22))
        views.imagePreview.rotateButton.setOnClickListener(WriteFragmentClickListener(this, 17))

        // The examples tip, shown once (ExamplesTipContinuation).
        launchOnLifecycle { WriteFragmentContinuation() }

        // After 800 ms the image-source sheet opens if the question is blank and closes otherwise.
        // For example, an empty field offers scanning, while a restored question keeps the sheet
        // shut.
        launchDelayed(viewLifecycleOwner, 800L) {
            setLoadingVisible(viewModel.inputText.value.isBlank())
        }
    }

    @SuppressLint("SetTextI18n")
    fun setImageOverlayVisible(visible: Boolean, bitmap: Bitmap? = null, block: (() -> Unit)? = null) {
        with(binding.imagePreview) {
            root.stopAnimations()
            root.visibility = if (visible) View.VISIBLE else View.GONE
            root.alpha = if (visible) 0f else 1f
            root.animate().alpha(if (visible) 1f else 0f).setDuration(400)
            bitmap?.let { image.setImageBitmap(it) }
            block?.let { actionButton.setOnClickListener { block.invoke() } }
        }
    }

    /**
     * Shows or hides the image-source sheet with the same stop, set and fade steps as the image
     * preview.
     */
    fun setLoadingVisible(visible: Boolean) {
        with(binding.imageSource) {
            root.stopAnimations()
            root.visibility = if (visible) View.VISIBLE else View.GONE
            root.alpha = if (visible) 0f else 1f
            root.animate().alpha(if (visible) 1f else 0f).setDuration(400)
        }
    }

    /** The image-source sheet, as WriteFragmentClickListener shows and hides it. */
    fun setTextScanOptionsVisible(visible: Boolean) = setLoadingVisible(visible)

    /** A message on the question rail, as the scan steps and pickers report it. */
    fun showRailTooltip(view: EditRailView, text: String) = showRailSnackbar(view, text)

    fun showMessage(view: EditRailView, text: String) = showRailSnackbar(view, text)

    /**
     * Unlike showInfoSnackbar, this snackbar uses the text-style icon and a 5000 duration.
     */
    private fun showRailSnackbar(view: EditRailView, text: String) {
        showSnackbar(
            view = view,
            iconRes = R.drawable.ic_text_style,
            style = 1,
            backgroundColor = R.color.colorError,
            duration = 5000,
            owner = viewLifecycleOwner,
            title = text,
        )
    }

    /**
     * The request code picks the branch. A result that is not RESULT_OK only reaches the logging,
     * so cancelling the recognizer or a picker changes nothing on screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val isSuccess = resultCode == Activity.RESULT_OK
        val isTextScanning = requestCode in listOf(9634, 8941, 2982, 3942)

        // Only voice input uses request 345, the code startSpeechRecognition starts it with.
        if (requestCode == 345 && isSuccess) {
            runCatching {
                // The alternatives come best first; only the first is taken. A missing list gives
                // "", which takes the retry branch.
                val spokenText = data?.extras
                    ?.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)
                    ?.firstOrNull() ?: ""

                // The recognized text is written both to the view model and to the field. The
                // retry in the other branch always asks for "en", whatever language the first
                // attempt used.
                if (spokenText.isNotBlank()) {
                    viewModel.setInputText(spokenText)
                    binding.questionInput.setText(spokenText)  // Update the binding with the recognized text
                } else {
                    showSnackbar(
                        view = binding.snackbarAnchor,
                        actionText = R.string.action_try_again,
                        iconRes = R.drawable.ic_error,
                        style = 1,
                        backgroundColor = R.color.colorError,
                        message = getString(R.string.no_text_was_recognized),
                        owner = viewLifecycleOwner,
                        onClick = {
                            startSpeechRecognition("en")
                        }
                    )
                }
            }.onFailure {
                // Any exception while reading the results is logged and reported with a toast; the
                // question stays as it was.
                Logs.handle(it)
                toast(R.string.error_voice_input_result)
            }
        }

        Logs.info("====")
        Logs.debug("onActivityResult intent: $data data=${data?.data} resultCode=$resultCode requestCode=$requestCode")

        if (isTextScanning && isSuccess) {
            Logs.info("====")
            Logs.debug("isTextScanning intent: $data data=${data?.data} resultCode=$resultCode requestCode=$requestCode")
            val views = binding
            launchOnLifecycle {
                // While recognizeImageText runs, isScanning keeps combinedState true, so
                // spinnerAnswer shows for the whole scan.
                viewModel.isScanning.value = true
                // A PDF's text goes into the question at once; an image (or a PDF without text)
                // shows in the preview, whose action button recognises it.
                recognizeImageText(this@WriteFragment, requestCode, views, data)
                viewModel.isScanning.value = false
            }
        }
    }

    /**
     * The prompt greets the signed-in user by first name when it is present and not blank. A null
     * user, a null name or a blank name gives "Hi, ask me anything".
     */
    fun startSpeechRecognition(languageToUse: String) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageToUse)
            val name = SyncedUserRepository.userStore.value?.firstName
            val string = if (!name.isNullOrBlank()) {
                "Hi ${SyncedUserRepository.userStore.value?.firstName?.capitalized()}, ask me anything"
            } else {
                "Hi, ask me anything"
            }
            putExtra(RecognizerIntent.EXTRA_PROMPT, string)
        }

        runCatching {
            // startActivityForResult throws when no installed app handles ACTION_RECOGNIZE_SPEECH.
            // The failure branch then offers a retry in "en", which goes through this same method
            // and can show the same snackbar again.
            startActivityForResult(intent, 345, null)
        }.onFailure { exception ->
            Logs.handle(exception)
            showSnackbar(
                view = binding.snackbarAnchor,
                actionText = R.string.action_try_in_english,
                iconRes = R.drawable.ic_error,
                style = 1,
                backgroundColor = R.color.colorError,
                message = getString(R.string.speech_input_is_not_supported),
                owner = viewLifecycleOwner,
                onClick = {
                    startSpeechRecognition("en")  // Retry with English
                }
            )
        }
    }

    /** The translator and speech engine, as QuestionAnswerBinder names them. */
    fun getTranslator(): TextTranslator = translationRepository

    fun getTtsManager(): SpeechEngine = textToSpeech

    companion object {
        /**
         * These are the four quarter turns a scanned image can be read at.
         */
        @JvmField val ROTATIONS = listOf(0, 90, 180, 270)

        /** A read-aloud failure's [message] at [anchor] (QuestionAnswerBinder). */
        @JvmStatic
        fun showTooltip(fragment: WriteFragment, anchor: View, message: String) {
            showSnackbar(
                view = anchor,
                iconRes = R.drawable.ic_text_style,
                style = 1,
                backgroundColor = R.color.colorError,
                owner = fragment.viewLifecycleOwner,
                title = message,
            )
        }
    }
}
