package unnamed

/**
 * Holds the ads measurement manager that the futures-style calls (handleInputEvent) go to.
 */
class MeasurementManagerHolder(val measurementManager: AdsMeasurementManager)
