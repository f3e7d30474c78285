/*
 * Registers the URI and input event as a source through measurementManager.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun MeasurementManagerHolder.handleInputEvent(uri: Uri, event: InputEvent) =
    measurementManager.registerSource(uri, event)
