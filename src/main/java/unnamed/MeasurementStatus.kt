package unnamed

/** SourceCollector's host: the holder of the ads measurement manager (MeasurementManagerFutures). */
typealias ChatHost = MeasurementManagerHolder

/** The measurement manager under the name SourceCollector reads. */
val MeasurementManagerHolder.kotlinUtils: AdsMeasurementManager
    get() = measurementManager

/** The manager's measurement API status (MeasurementManager.getMeasurementApiStatus). */
suspend fun AdsMeasurementManager.awaitValue(): Int = getMeasurementApiStatus()
