package unnamed

/** Whether the customer service form can be sent: its order id, message (reason), topic and send state. */
fun isEligible(orderId: String, reason: String, topic: CustomerServiceTopic?, state: UiState): Boolean {
        val topicValid = when (topic?.type) {
            // Purchase topics need an order id of at least 24 characters starting with "GPA" in
            // any case; other topics need only be non-null.
            TopicType.PURCHASE -> orderId.length >= 24 && orderId.startsWith(
                "GPA",
                ignoreCase = true
            )

            else -> topic != null
        }
        // Blocks resubmission while loading or after success.
        val stateValid = state !in listOf(UiState.LOADING, UiState.SUCCESS)
        return topicValid && stateValid && reason.length > 5
}
