package unnamed

import android.net.Uri
import android.view.InputEvent

/**
 * The ads measurement manager (androidx.privacysandbox.ads MeasurementManager, not on the class
 * path): registers an attribution source.
 */
abstract class AdsMeasurementManager {
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
}
