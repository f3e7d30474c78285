/*
 * Fetches the measurement API status from the holder's measurement manager, returned untyped.
 */
package unnamed

class SourceCollector(private val host: MeasurementManagerHolder) {
    suspend fun collect(): Any? {
        return host.measurementManager.getMeasurementApiStatus()
    }
}
