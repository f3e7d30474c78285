/*
 * Holds the state of the credits purchase screen. At creation it asks the billing manager for
 * product details and sends each billing error to LastErrorHandler in viewModelScope. uiState
 * merges billing errors, pending purchases, the onboarding flag, the synced user and the
 * connection state through CreditsStateTransform. Taps on offers go out through purchaseRequests,
 * and the screen makes the purchases.
 */
package ai.content.generator.writer.assistant.credits

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.BillingManager
import unnamed.CreditOffer
import unnamed.CreditsStateTransform
import unnamed.DataStoreManager
import unnamed.LastErrorHandler
import unnamed.Logs
import unnamed.MergedFlow
import unnamed.SyncedUserRepository

@SuppressLint("BinaryOperationInTimber, StaticFieldLeak")
@HiltViewModel
class CreditsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    dataStoreManager: DataStoreManager,
    val billing: BillingManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A flag missing from saved state counts as not in onboarding.
     */
    val isInOnboarding = savedStateHandle.get<Boolean>("keyIsInOnboarding") ?: false
    /**
     * The onboarding flag read from saved state, as uiState's sources carry it.
     */
    val onboardingState = MutableStateFlow<Boolean?>(isInOnboarding)

    /**
     * Kotlin runs initializers in declaration order, so this block runs before uiState is built
     * and the product query starts first.
     */
    init {
        Logs.tag("@@=========")
        Logs.d("Init CreditsViewModel (${hashCode()}) -> isInOnboarding: $isInOnboarding")
        with(billing) {
            queryProductsDetails(false)
            lastError.onEach(LastErrorHandler(this@CreditsViewModel, null)).launchIn(viewModelScope)
        }
    }

    val uiState = MergedFlow(
        5,
        arrayOf(
            billing.lastError,
            billing.pendingPurchases,
            onboardingState,
            SyncedUserRepository.userStore,
            billing.isConnected
        ),
        CreditsStateTransform(this, null)
    )

    /** Offers the screen was asked to buy (a tap on an offer); the screen makes the purchases. */
    val purchaseRequests = MutableSharedFlow<CreditOffer>(extraBufferCapacity = 1)

    /**
     * Only logs. The error collection started in init stops with viewModelScope, which is
     * cancelled when the model is cleared.
     */
    override fun onCleared() {
        Logs.tag("@@=========")
        Logs.d("ONCLEARED CreditsViewModel (${hashCode()}) -> isInOnboarding: $isInOnboarding")
    }
}
