package unnamed

import ai.content.generator.writer.assistant.R

/** The kinds of support request, in the order of their titles. */
enum class CustomerServiceTopicType {
    PURCHASE,
    TECHNICAL,
    FEEDBACK,
    OTHER,
}

typealias TopicCategory = CustomerServiceTopicType
typealias TopicType = CustomerServiceTopicType

/**
 * The form's topics, none selected, as InitializerKind.COLOR_OPTIONS builds them: each title paired
 * with the TopicCategory of its position.
 */
fun customerServiceTopics(): List<CustomerServiceTopic> =
    listOf(R.string.customer_service_topic_1, R.string.customer_service_topic_2, R.string.customer_service_topic_3, R.string.customer_service_topic_4)
        .mapIndexed { index, titleRes -> CustomerServiceTopic(titleRes, false, TopicCategory.entries[index]) }
