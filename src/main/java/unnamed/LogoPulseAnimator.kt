/*
 * Animates up to the first three logo views, starting each one 200 ms after the previous. The
 * third one scales to 1.1f and the others to 1f, so the starts fall at 0, 200 and 400 ms.
 */
package unnamed

import ai.content.generator.writer.assistant.global.LaunchActivity
import kotlinx.coroutines.delay

class LogoPulseAnimator(private val activity: LaunchActivity) {

    suspend fun pulse() {
        val pulseDuration = 900 * 1L
        val pulseDelay = 200 * 1L
        activity.logoViews.take(3).forEachIndexed { index, view ->
            val scale = if (index == 2) 1.1f else 1f
            view.animate().alpha(scale).setDuration(1000L)
            view.animate().scaleX(scale).setDuration(pulseDuration)
            view.animate().scaleY(scale).setDuration(pulseDuration)
            delay(pulseDelay)
        }
    }
}
