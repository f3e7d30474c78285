package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.write.WriteFragment
import kotlinx.coroutines.flow.first

// Shows the examples tooltip unless it was shown before, and records that it was shown.
suspend fun ExamplesTipContinuation(fragment: WriteFragment) {
    // Reads only the first stored value, then stops collecting.
    if (!(fragment).getDataStoreManager().examplesTipShown.first()) {
        with(fragment) {
            // The flag is saved before the balloon appears, so the tip is not shown again on later
            // calls.
            getDataStoreManager().save(getDataStoreManager().examplesTipShownKey, true)

            this.tooltipBalloon = showBalloon(
                requireContext(),
                this.getBinding().examplesIcon,
                viewLifecycleOwner,
                R.string.example_reference_instructions,
                5500L,
                false
            )
        }
    }
}
