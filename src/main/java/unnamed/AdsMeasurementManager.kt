package unnamed

import android.net.Uri
import android.view.InputEvent

/**
 * The ads measurement manager (androidx.privacysandbox.ads MeasurementManager, not on the class
 * path): registers an attribution source and reports the measurement API's status.
 */
abstract class AdsMeasurementManager {
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun getMeasurementApiStatus(): Int
}
