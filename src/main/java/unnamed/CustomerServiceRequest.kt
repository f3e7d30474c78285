package unnamed

/**
 * A support request as the app's database keeps it (customer_service/{uid}/{created}): who sends
 * it, the topic, the Google Play order number, the message and the attached image (a JPEG in
 * Base64), if any.
 */
data class CustomerServiceRequest(
    val userId: String? = null,
    val email: String? = null,
    val displayName: String? = null,
    val topic: String? = null,
    val orderNumber: String = "",
    val message: String = "",
    val image: String? = null,
    val created: Long = 0,
)
