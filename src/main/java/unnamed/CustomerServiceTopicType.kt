package unnamed

/** The kinds of support request, in the order of their titles. */
enum class CustomerServiceTopicType {
    PURCHASE,
    TECHNICAL,
    FEEDBACK,
    OTHER,
}

typealias TopicType = CustomerServiceTopicType
