package unnamed

/**
 * Kind of a saved write item. HistoryItem keeps it by name (in its parcel and in its Room column),
 * so renaming a constant breaks stored items; OTHER is the default of every item.
 */
enum class QuestionType {
    OTHER,
}
