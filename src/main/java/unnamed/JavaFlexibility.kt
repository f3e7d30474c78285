package unnamed

/** Which bound of a flexible Java type is meant (kotlin-reflect JavaTypeFlexibility). */
enum class JavaFlexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
