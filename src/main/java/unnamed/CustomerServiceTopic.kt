/*
 * Holds one selectable support topic: its text resource, selection flag and type.
 */
package unnamed

data class CustomerServiceTopic(
    val stringRes: Int,
    val isSelected:Boolean,
    val type: CustomerServiceTopicType
)
