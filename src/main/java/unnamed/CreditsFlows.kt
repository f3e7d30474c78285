package unnamed

import ai.content.generator.writer.assistant.credits.CreditsViewModel
import ai.content.generator.writer.assistant.models.GenieUser
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of the [count] [flows], passed to [transform] each time one of them emits. */
@Suppress("UNCHECKED_CAST")
fun <R> MergedFlow(count: Int, flows: Array<out Flow<*>>, transform: suspend (Array<Any?>) -> R): Flow<R> {
    require(flows.size == count) { "$count flows expected, got ${flows.size}" }
    return combine(flows.toList() as List<Flow<Any?>>) { values -> transform(values) }
}

/**
 * The credits screen's state from CreditsViewModel.uiState's sources (last error, purchase state,
 * onboarding state, user, loading) and the offers loaded so far. No offer is preselected.
 */
fun CreditsStateTransform(vm: CreditsViewModel, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend (Array<Any?>) -> CreditsState =
    { values ->
        buildCreditsState(
            vm,
            vm.billing.productsWithDetails.value,
            values[1] as PurchaseState,
            null,
            values[3] as GenieUser?,
            values[4] as Boolean
        )
    }

/** Logs each billing error the manager reports. */
fun LastErrorHandler(vm: CreditsViewModel, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend (BillingResult?) -> Unit =
    { error ->
        if (error != null) {
            Logs.error("Billing error in ${vm.javaClass.simpleName}: ${BillingManager.getBillingResponseMessage(error)}", Throwable(error.debugMessage))
        }
    }

/** Values read from Remote Config. */
object ConfigKeys {
    /** The offer banners of json_credit_banner_infos, as InitializerKind kind 2 reads them. */
    @Suppress("UNCHECKED_CAST")
    val CREDIT_BANNERS = InitializerKind.CREDIT_BANNERS as () -> List<BannerInfo>
}

/** [block]'s value, or null when it throws (the error is logged). */
fun <T> AnalyticsLogger.runCatchingSafe(block: () -> T): T? =
    runCatching(block).onFailure { error("runCatchingSafe", it) }.getOrNull()
