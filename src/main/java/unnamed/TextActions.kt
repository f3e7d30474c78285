package unnamed

/** The rail actions under the name WriteDetailFragment gives them. */
typealias EditRailItem = RailAction
