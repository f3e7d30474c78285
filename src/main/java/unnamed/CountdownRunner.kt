/*
 * Drives a countdown of about four seconds on the layout's text and progress views, then schedules
 * a follow-up action tied to the fragment. run() is an extension on CoroutineScope so the loop can
 * check isActive and suspend between ticks.
 */
package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CountdownRunner(
    private val fragment: ChattingFragment,
    private val layoutBinding: SetupScope,
    private val source: String
) {

    suspend fun CoroutineScope.run() {

        // Counts down from 4 to 1 while filling the progress bar
        for (i in 0..40) {
            if (isActive) {
                layoutBinding.countdownText.setText(
                    when {
                        // Each digit lasts ten 100 ms ticks, so i=15 shows "3"; the last digit "1"
                        // covers i=30..40, which is eleven ticks.
                        i < 10 -> "4"
                        i < 20 -> "3"
                        i < 30 -> "2"
                        else -> "1"
                    }
                )
                layoutBinding.countdownProgress.setProgress(i, true)
                delay(100)
            }
        }


        val startBothCameraWithItsType =
            CountdownFinishedAction(this, source, fragment, 0)
        LifecycleScope.launchInLifecycle(
            fragment, FragmentActionTask(fragment, startBothCameraWithItsType, null)
        )
    }
}
