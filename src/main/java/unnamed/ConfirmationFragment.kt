/*
 * Confirms a write request and follows its progress. The pro button dismisses the screen and
 * starts createContent on the activity-scoped WriteViewModel, while a collector tied to the view
 * lifecycle turns each writeEmailGuideState into a navigation, a snackbar or a loading display.
 * Success and Failed are both followed by resetState; FailedInGuide only shows its message.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentConfirmationBinding
import ai.content.generator.writer.assistant.write.WriteViewModel
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ConfirmationFragment : BaseFragment(R.layout.fragment_confirmation) {

    /**
     * Scoped to the activity, so this fragment shares one WriteViewModel instance and its state
     * with every fragment of the host activity that requests it the same way.
     */
    private val writeViewModel by activityViewModels<WriteViewModel>()

    private val navArgs by lazy(LazyThreadSafetyMode.NONE) {
        ConfirmationFragmentArgs.fromBundle(requireArguments())
    }
    private val binding by viewBinding(FragmentConfirmationBinding::bind)

    private val tag = ConfirmationFragment::class.java.simpleName

    override fun getScreenTag(): String = tag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Continue creates the text as the credit gate does when no confirmation is asked.
            proButton.setOnClickListener {
                dismiss()
                // Launched in the view model's scope on the IO dispatcher rather than the
                // fragment's, so creation goes on after dismiss tears this screen down.
                writeViewModel.viewModelScope.launch(Dispatchers.IO) { writeViewModel.createContent() }
            }
            launchOnViewLifecycle {
                Logs.i("~!")
                Logs.d("lifecycleScope.launch")

                launch {
                    Logs.i("~!")
                    Logs.d("writeViewModel.writeEmailGuideState")
                    // flowOn moves only upstream emission to Dispatchers.Default; the block below
                    // runs in the launching coroutine's context, and collectLatest cancels
                    // handling of a state as soon as a newer one arrives.
                    writeViewModel.writeEmailGuideState
                        .flowOn(Dispatchers.Default)
                        .collectLatest { state ->

                            Logs.i("~!")
                            Logs.d("WriterState $state")

                            when (state) {
                                is WriteEmailGuideState.Success -> {
                                    root.findNavController().navTo(
                                        ConfirmationFragmentDirections.toEmailWriterTabFragment(
                                            state.emailBody,
                                            state.emailSubject
                                        )
                                    )
                                    writeViewModel.resetState()
                                }

                                is WriteEmailGuideState.FailedInGuide -> {
                                    // Unlike Failed, this case leaves the button visible and does
                                    // not call resetState, so the screen stays usable after the
                                    // message.
                                    root.snackbar(
                                        state.errorMessage,
                                        R.drawable.ic_info,
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.accent
                                        )
                                    )
                                }

                                is WriteEmailGuideState.Failed -> {
                                    // The button is hidden before the message, so after a plain
                                    // failure there is no way to retry from this screen; the state
                                    // is then reset.
                                    proButton.invisible()
                                    root.snackbar(
                                        state.errorMessage,
                                        R.drawable.ic_info,
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.accent
                                        )
                                    )

                                    writeViewModel.resetState()
                                }

                                WriteEmailGuideState.Loading -> {
                                    // Loading swaps the title for the writing message and shows
                                    // the progress indicator.
                                    confirmationTitle.text = getString(R.string.writing_your_email)
                                    loadingProgress.visible()
                                }

                                else -> Unit
                            }
                        }
                }
            }
        }
    }

    companion object

}
