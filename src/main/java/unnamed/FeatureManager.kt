package unnamed

/** The write screen's feature switches; the screen holds one and asks it nothing yet. */
class FeatureManager
