package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentVoiceInputBinding
import ai.content.generator.writer.assistant.speech.input.VoiceInputViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment for voice input.
 */
@AndroidEntryPoint(BaseFragment::class)
class VoiceInputFragment :
    Hilt_VoiceInputFragment(R.layout.fragment_voice_input, 8, true, true) {
    /**
     * Bound from the fragment's view, so read it only while that view exists.
     */
    val binding: FragmentVoiceInputBinding by dataBinding(FragmentVoiceInputBinding::bind)

    /** The favourites snackbar while it shows (MultiActionHandler case 5 reuses it). */
    @JvmField
    var snackbar: com.google.android.material.snackbar.Snackbar? = null

    /**
     * Simple class name, returned as the log tag.
     */
    private val logTag: String = VoiceInputFragment::class.java.simpleName

    /**
     * Scoped to this fragment, so it outlives recreation of the view.
     */
    val viewModel: VoiceInputViewModel by viewModels()

    private val inputAdapter by lazy { VoiceInputAdapter(this) }

    private val resultsAdapter by lazy { VoiceInputAdapter(this) }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * `view` The View returned by [.onCreateView].
     * `savedInstanceState` If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = resultsAdapter
            // With no item animator, list updates appear without change animations.
            recyclerView.itemAnimator = null
        }
        collectWithLifecycle(viewModel.uiState) { resultsAdapter.submitList(it.options) }
        // Speak: voice input starts in the stored language (once one is picked) for the host screen.
        binding.fabSendInput.setOnClickListener { startVoiceInput() }
        binding.actionButton.setOnClickListener { goBack() }
        // Opened from a mic with no language stored: voice input starts in the first one picked.
        if (arguments?.getBoolean(START_VOICE_INPUT_KEY) == true) {
            startVoiceInput()
        }
    }

    /** One VoiceResultLambda at a time, so a pick after Speak starts voice input once. */
    private var voiceInputJob: kotlinx.coroutines.Job? = null

    private fun startVoiceInput() {
        if (voiceInputJob?.isActive != true) {
            voiceInputJob = launchOnViewLifecycle { VoiceResultLambda(this@VoiceInputFragment)() }
        }
    }

    override fun getLogTag(): String = logTag

    companion object {
        const val START_VOICE_INPUT_KEY = "startVoiceInputKey"

        /** [startVoiceInput]: the host's voice input starts once a language is picked (VoiceResultLambda). */
        fun newInstance(startVoiceInput: Boolean) = VoiceInputFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean(START_VOICE_INPUT_KEY, startVoiceInput) }
        }
    }
}
