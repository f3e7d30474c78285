package unnamed

/** One choice of the write screen's template row: its label and whether it is selected. */
data class TemplateItem(val text: String, val isSelected: Boolean)
