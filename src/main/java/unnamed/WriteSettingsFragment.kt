/*
 * Settings sheet that keeps a style slider, a question-length slider and an extended-length toggle
 * in step with DataStoreManager. While the view is active, stored values flow into the controls.
 * Each control's change listener writes its new value back at once. Because every change is
 * already written, the save button only confirms with a toast and then dismisses.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint(BaseFragment::class)
class WriteSettingsFragment : Hilt_WriteSettingsFragment(R.layout.fragment_write_settings, 13, true, false) {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Suppress("UNCHECKED_CAST")
    private val binding by viewBinding(ViewBindingLambda.INSTANCE_20 as (View) -> SliderRowBinding)
    private val logTag = WriteSettingsFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegate once into a local, so the collectors and listeners below all use the
        // same binding object.
        val binding = binding

        // Set the style slider from DataStore
        launchAndRepeatIn {
            dataStoreManager.styleFlow.collect { style ->
                if (style != null) {
                    // The stored integer becomes a float here; writing it back truncates with
                    // toInt, so a slider value of 2.7 is saved as 2.
                    binding.styleSlider.value = style.toFloat()
                }
            }
        }
        // combine emits nothing until both flows have emitted once, then emits the newest pair
        // whenever either one changes.
        launchAndCollectLatestIn(
            dataStoreManager.questionLengthFlow.combine(dataStoreManager.extendedLengthFlow) { questionLength, extendedLength ->
                Pair(questionLength, extendedLength)
            }
        ) { (questionLength, extendedLength) ->
            if (questionLength != null) {
                binding.questionLengthSlider.value = questionLength.toFloat()
            }
            if (extendedLength != null) {
                binding.extendedLengthToggle.isChecked = extendedLength
            }
        }

        // Save style to DataStore when changed
        binding.styleSlider.onSliderChanged(viewLifecycleOwner) { value ->
            dataStoreManager.saveStyle(value.toInt())
        }

        // Save extended length to DataStore when changed
        binding.extendedLengthToggle.onToggleChanged(viewLifecycleOwner) { isChecked ->
            dataStoreManager.saveExtendedLength(isChecked)
        }

        // Save question length to DataStore when changed
        binding.questionLengthSlider.onSliderChanged(viewLifecycleOwner) { value ->
            dataStoreManager.saveQuestionLength(value.toInt())
        }

        // Values are already saved on each change above, so this shows a confirmation and closes
        // the sheet (it cannot be cancelled).
        binding.saveTv.setOnClickListener {
            Toast.makeText(requireContext(), "Settings saved successfully", Toast.LENGTH_SHORT).show()
            // Runs right after the toast, whose requireContext call needs the fragment to still be
            // attached.
            dismiss()
        }
    }

    override fun getLogTag(): String = logTag
}
