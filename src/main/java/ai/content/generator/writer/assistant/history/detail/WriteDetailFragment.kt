/*
 * Shows one saved history item passed as a navigation argument: its question, answer, credits used
 * and creation date. Two edit rails, one for the question and one for the answer, offer
 * text-to-speech, copy and share. One injected SpeechEngine serves both rails: its state is copied
 * into each rail's tag, and playback stops when the fragment stops or when either bar's start
 * action is tapped. A translations menu lists "Original" plus each stored translation and passes
 * the picked position to a MultiActionHandler built on this fragment.
 */
package ai.content.generator.writer.assistant.history.detail

import ai.content.generator.writer.assistant.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsLogger
import unnamed.BaseFragment
import unnamed.SpeechEngine
import unnamed.EditRailItem
import unnamed.FragmentWriteDetailBinding
import unnamed.HistoryItem
import unnamed.MultiActionHandler
import unnamed.PopupPosition
import unnamed.TranslationSource
import unnamed.UiHelpers
import unnamed.analyticsTag
import unnamed.showPowerMenu
import unnamed.GenieDao
import unnamed.TextToSpeechFragment
import unnamed.TextTranslator
import unnamed.collectWhileResumed
import unnamed.formatDate
import unnamed.viewBinding

@AndroidEntryPoint(BaseFragment::class)
class WriteDetailFragment : Hilt_WriteDetailFragment(2131558483, 6) {

    @Inject
    lateinit var genieDao: GenieDao

    val binding by viewBinding(FragmentWriteDetailBinding::bind)
    /**
     * requireArguments throws if the fragment has no arguments; the first read happens in
     * onViewCreated.
     */
    private val historyItem: HistoryItem by lazy {
        WriteDetailFragmentArgs.fromBundle(requireArguments()).item
    }
    private val screenTitle: String = "WriteDetailFragment"

    /** The shown item, as MultiActionHandler reads it. */
    fun getItem(): HistoryItem = historyItem
    private val answerText by lazy { historyItem.answer.trim() }

    @Inject
    lateinit var textToSpeech: SpeechEngine

    private lateinit var speechPlayer: TextTranslator

    /**
     * Stops playback so speech does not keep running once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        textToSpeech.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // Each emission while resumed replaces both rails' tags with the latest speech state.
        collectWhileResumed(textToSpeech.state) { ttsState ->
            binding.editRailQuestion.tag = ttsState
            binding.editRailAnswer.tag = ttsState
        }

        val questionBar = binding.questionBar
        // The question rail toggles from the question bar's end action and from a tap on the
        // question text; the answer rail toggles from the answer text and from the answer bar's
        // end action.
        questionBar.actionEnd.setOnClickListener {
            binding.editRailQuestion.isVisible = !binding.editRailQuestion.isVisible
        }
        val textResponseContent = binding.textResponseContent
        textResponseContent.setOnClickListener {
            binding.editRailAnswer.isVisible = !binding.editRailAnswer.isVisible
        }
        val textMessageContent = binding.textMessageContent
        textMessageContent.setOnClickListener {
            binding.editRailQuestion.isVisible = !binding.editRailQuestion.isVisible
        }
        questionBar.actionStart.setOnClickListener {
            textToSpeech.stop()
        }
        val answerBar = binding.answerBar
        answerBar.actionEnd.setOnClickListener {
            binding.editRailAnswer.isVisible = !binding.editRailAnswer.isVisible
        }
        answerBar.actionStart.setOnClickListener {
            textToSpeech.stop()
        }

        // Speak, copy and share all read from these views, so they act on the trimmed text.
        textMessageContent.text = historyItem.question.trim()
        textResponseContent.text = historyItem.answer.trim()

        val translationsButton = binding.translationsButton
        // A null or empty translation list hides the button and still keeps its space in the
        // layout.
        translationsButton.isInvisible = historyItem.answerTranslations.isNullOrEmpty()
        binding.textPricing.text = historyItem.creditsUsed.toString()
        binding.textDateHeader.text = formatDate(historyItem.created, requireContext(), true)

        binding.showBackPress.setOnClickListener {
            // Pops this fragment manager's back stack if it has entries; otherwise it falls back
            // to navigation up.
            if (parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStack()
            } else {
                findNavController().navigateUp()
            }
        }

        // Rail actions that don't apply to a saved item
        for (item in listOf(
            EditRailItem.EXAMPLES, EditRailItem.PASTE, EditRailItem.FAVORITE,
            EditRailItem.EDIT, EditRailItem.DELETE, EditRailItem.TRANSLATE,
            EditRailItem.TEXT_SCAN
        )) {
            // hideText is applied to the same seven actions on both rails.
            binding.editRailQuestion.hideText(item)
        }
        // TEXT_TO_SPEECH gets two listeners: a long press opens the speech dialog, and a plain
        // click (next) speaks the question text.
        binding.editRailQuestion.setClickListener(
            item = EditRailItem.TEXT_TO_SPEECH,
            onLongClick = true,
            listener = {
                showTextToSpeechDialog()
            }
        )
        binding.editRailQuestion.setClickListener(
            item = EditRailItem.TEXT_TO_SPEECH,
            listener = {
                textToSpeech.speak(textMessageContent.text.toString())
            }
        )
        for (item in listOf(
            EditRailItem.EXAMPLES, EditRailItem.PASTE, EditRailItem.FAVORITE,
            EditRailItem.EDIT, EditRailItem.DELETE, EditRailItem.TRANSLATE,
            EditRailItem.TEXT_SCAN
        )) {
            binding.editRailAnswer.hideText(item)
        }
        translationsButton.setOnClickListener {
            showTranslationsMenu()
        }
        binding.editRailAnswer.setClickListener(
            item = EditRailItem.TEXT_TO_SPEECH,
            onLongClick = true,
            listener = {
                showTextToSpeechDialog()
            }
        )
        binding.editRailAnswer.setClickListener(
            item = EditRailItem.TEXT_TO_SPEECH,
            listener = {
                textToSpeech.speak(textResponseContent.text.toString())
            }
        )
        // Copies the answer text as shown, with a null clip label.
        binding.editRailAnswer.setClickListener(
            item = EditRailItem.COPY,
            listener = {
                val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText(null, textResponseContent.text))
            }
        )
        // The chooser has no title; question sharing below builds the same intent from the
        // question text.
        binding.editRailAnswer.setClickListener(
            item = EditRailItem.SHARE,
            listener = {
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, textResponseContent.text.toString())
                startActivity(Intent.createChooser(intent, null))
            }
        )
        binding.editRailQuestion.setClickListener(
            item = EditRailItem.SHARE,
            listener = {
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, textMessageContent.text.toString())
                startActivity(Intent.createChooser(intent, null))
            }
        )
        binding.editRailQuestion.setClickListener(
            item = EditRailItem.COPY,
            listener = {
                val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText(null, textMessageContent.text))
            }
        )
    }

    /**
     * The item's translations menu, as the write tab shows it: "Original" and each translation by
     * language and date; the picked one shows in the answer (MultiActionHandler 3).
     */
    private fun showTranslationsMenu() {
        // The event name is suffixed with this screen's analyticsTag.
        AnalyticsLogger.logEvent("show_translation_menu_$analyticsTag")
        // orEmpty turns a null list into a menu with only "Original".
        val translations = historyItem.answerTranslations.orEmpty()
        // Created on each menu display; a selection calls it with the picked position and null.
        val handler = MultiActionHandler(this, 3)
        UiHelpers.showPowerMenu(
            header = getString(R.string.translation_menu_header),
            context = requireContext(),
            lifecycle = viewLifecycleOwner,
            items = listOf("Original") + translations.map { "${it.translatedLanguageName} (${formatDate(it.created, requireContext(), false)})" },
            icons = listOf(R.drawable.ic_undo) + translations.map {
                // Icons line up with items by index: 0 is "Original" with the undo icon, and i+1
                // is translations[i]. With two translations there are three rows, and position 2
                // is the second translation. GOOGLE_TRANSLATE gets its logo; any other service
                // gets the other logo.
                if (it.service == TranslationSource.GOOGLE_TRANSLATE) R.drawable.ic_google_translate_logo else R.drawable.microsoft_translator_logo
            },
            itemCheckMarkResource = R.drawable.ic_baseline_done_24,
            textColorAttr = R.attr.colorOnSurface,
            anchor = binding.translationsButton,
            placement = PopupPosition.LEFT_BOTTOM,
            textGravity = 3,
            onItemSelected = { position -> handler.invoke(position, null) }
        )
    }

    /**
     * Shown on the parent fragment manager under a fixed tag.
     */
    fun showTextToSpeechDialog() {
        TextToSpeechFragment().show(parentFragmentManager, "TextToSpeechFragment")
    }

    /**
     * Served from a fixed string rather than from resources.
     */
    override val title: String get() = screenTitle
}
