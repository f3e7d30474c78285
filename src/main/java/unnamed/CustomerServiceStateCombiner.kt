package unnamed

import kotlin.coroutines.Continuation

/** Whether the customer service form can be sent, from (order id, message, topic, send state): isEligible. */
class CustomerServiceStateCombiner(completion: Continuation<Boolean>?) : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? =
        isEligible(values[0] as String, values[1] as String, values[2] as CustomerServiceTopic?, values[3] as SubmitState)
}
