package unnamed

/** UiHelpers.setupCardSelection's name for ClickActionListener: its kind 1 jumps a list to its last item. */
typealias ScrollBottomClickListener = ClickActionListener
