package ai.content.generator.writer.assistant.customer_service

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.CheckedStateCombiner
import unnamed.CombinedFlow
import unnamed.CustomerServiceStateCombiner
import unnamed.InitializerKind
import unnamed.Logs
import unnamed.MergedFlow
import unnamed.SubmitState

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class CustomerServiceViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel(){

    /**
     * This is a Lazy object, not a delegated property, so readers must use options.value. It is
     * built on first read.
     */
    val options = lazy(InitializerKind.INSTANCE)

    private val submitState = MutableStateFlow(SubmitState.IDLE)
    val isSendDataChecked = MutableStateFlow(false)
    private val isPolicyAndTermChecked = MutableStateFlow(false)

    /**
     * Derived only from the two checkbox states.
     */
    val canSubmit = CombinedFlow(isSendDataChecked, isPolicyAndTermChecked, CheckedStateCombiner(0, null))

    /**
     * Empty until the user enters an account id.
     */
    val accountId = MutableStateFlow("")

    val topic = MutableStateFlow("")
    /**
     * Null until an issue is chosen.
     */
    private val issue = MutableStateFlow<Any?>(null)
    private val issueDetails = MergedFlow(1, issue, this)

    /**
     * The count 4 matches the four source flows. submitState starts as IDLE.
     */
    val uiState = MergedFlow(
        4,
        arrayOf(accountId, topic, issue, submitState),
        CustomerServiceStateCombiner(null)
    )

    override fun onCleared() {
        Logs.tag("@@=========")
        Logs.d("ONCLEARED CustomerServiceViewModel (${hashCode()})")
    }
}
