/*
 * Shows the text-to-speech voices from the view model's UI state and lets the user pick one, mark
 * favorites or open the voice styles screen. Picking a voice remembers it locally and launches a
 * coroutine task with that voice and its locale's language tag. Favorite clicks go to a handler
 * along with their new state. The speech engine is stopped when the view is destroyed.
 * onViewCreated attaches the adapter before collecting the UI state, so each submitted list lands
 * in an adapter the list view already shows.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel
import android.os.Bundle
import android.speech.tts.Voice
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TextToSpeechFragment : Hilt_TextToSpeechFragment(R.layout.fragment_text_to_speech, 9, true, true) {
    @Inject
    lateinit var textToSpeechRepository: SpeechEngine

    @JvmField var snackbar: Snackbar? = null

    private var selectedVoice: Voice? = null

    val binding by viewBinding(FragmentTextToSpeechBinding::bind)
    private val logTag = TextToSpeechFragment::class.java.simpleName

    override fun getLogTag(): String = logTag

    val viewModel by viewModels<TextToSpeechViewModel>()

    /**
     * Lazy, so the adapter and its click callback, which captures this fragment, are built only
     * when bindAdapter first touches them.
     */
    private val voiceAdapter by lazy {
        VoiceAdapter { voice ->
            selectedVoice = voice
            // The picked language is stored and its voice applied (VoiceSelectionTask).
            lifecycleScope.launch { TextToSpeechCoroutine(viewModel).run(voice.locale.toLanguageTag(), voice, emptyList<Voice>()) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Asks the speech engine to stop when the view is torn down, so it is not left running for
        // a screen that is gone.
        textToSpeechRepository.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindAdapter(binding)
        bindOnClickListeners(binding)
        // Done closes the sheet (or leaves the screen); the picked voice is stored as it is picked.
        binding.actionButton.setOnClickListener { goBack() }
        bindRecyclerViewConfigurations(binding)
        binding.voiceStyles.setOnClickListener {
            findNavController().navigate(R.id.voiceStylesFragment)
        }
    }

    private fun bindAdapter(binding: FragmentTextToSpeechBinding) = with(binding) {
        recyclerview.adapter = voiceAdapter
        voiceAdapter.onFavoriteClick = { item, isFavorite -> MultiActionHandler(this@TextToSpeechFragment, 6).invoke(item, isFavorite) }
        // A null state submits an empty list, so the screen shows no voices instead of keeping an
        // older list.
        launchAndCollectLatestIn(viewModel.uiState) { state ->
            voiceAdapter.submitList(
                state?.voices ?: emptyList()
            )
        }
    }

    private fun bindOnClickListeners(binding: FragmentTextToSpeechBinding) =
        binding.backButton.setOnClickListener { goBack() }

    /**
     * Removing the item animator means list updates such as favorite changes redraw at once,
     * without change animations.
     */
    private fun bindRecyclerViewConfigurations(binding: FragmentTextToSpeechBinding) =
        binding.recyclerview.run { itemAnimator = null }

}
