/*
 * Runs the examples-tip continuation for this WriteFragment inside
 * AnalyticsLogger.runSuspendCatching with a null first argument.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteFragment

suspend fun WriteFragment.WriteFragmentContinuation() {
    AnalyticsLogger.runSuspendCatching(null) { ExamplesTipContinuation(this) }
}
