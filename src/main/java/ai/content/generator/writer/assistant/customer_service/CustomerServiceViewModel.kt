/*
 * Backs the customer service form. The text fields, the chosen topic, two consent checkboxes, an
 * optional image and the submit state are each a MutableStateFlow, written through the update and
 * select methods. uiState merges the fields with the submit state, and topics recomputes the topic
 * list whenever the chosen topic changes. validateFormState sets the field errors and reports
 * whether sending is blocked; saveImageAndSendMessage does not call it. Sending encodes the image
 * off the main thread and writes one database record. It then sets SUCCESS or hands the failure to
 * ErrorResetCoroutine.
 */
package ai.content.generator.writer.assistant.customer_service

import ai.content.generator.writer.assistant.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import unnamed.CheckedStateCombiner
import unnamed.CustomerServiceRequest
import unnamed.CustomerServiceStateCombiner
import unnamed.CustomerServiceTopic
import unnamed.CustomerServiceTopicType
import unnamed.ErrorResetCoroutine
import unnamed.FormState
import unnamed.InitializerKind
import unnamed.Logs
import unnamed.MergedFlow
import unnamed.SubmitState
import unnamed.SyncedUserRepository
import unnamed.isEligible
import unnamed.set

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class CustomerServiceViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel(){

    val options = lazy(InitializerKind.INSTANCE)

    private val submitState = MutableStateFlow(SubmitState.IDLE)
    val isSendDataChecked = MutableStateFlow(false)
    private val isPolicyAndTermChecked = MutableStateFlow(false)

    val canSubmit = combine(isSendDataChecked, isPolicyAndTermChecked, CheckedStateCombiner(0, null))

    val accountId = MutableStateFlow("")

    val topic = MutableStateFlow("")
    /**
     * Holds the chosen CustomerServiceTopic typed as Any?, so readers cast it back; null means no
     * topic has been chosen yet.
     */
    private val issue = MutableStateFlow<Any?>(null)
    private val issueDetails = MergedFlow(1, issue, this)

    val uiState = MergedFlow(
        4,
        arrayOf(accountId, topic, issue, submitState),
        CustomerServiceStateCombiner(null)
    )

    /** The topics (options); MappedFlowCollector marks the chosen one in them. */
    @Suppress("UNCHECKED_CAST")
    val repository get() = options as Lazy<List<CustomerServiceTopic>>

    /** The topics, the chosen one marked, each time the choice changes. */
    @Suppress("UNCHECKED_CAST")
    val topics = issueDetails as Flow<List<CustomerServiceTopic>>

    /** The order number field (the form's accountId) and the message field (its topic text). */
    val messageInput: StateFlow<String> get() = accountId
    val subjectInput: StateFlow<String> get() = topic

    val callState: MutableStateFlow<SubmitState> get() = submitState
    val formState = MutableStateFlow(FormState())

    /** The attached image, if any; at most one. */
    val imageUriState = MutableStateFlow<Uri?>(null)
    val selectedImage = imageUriState.map { it?.toString() }

    /** Asks the screen to open the photo picker; its choice comes back through selectImage. */
    val pickImageRequests = Channel<Unit>(Channel.CONFLATED)

    fun updateCallState(state: SubmitState) = callState.set(state)
    fun updateMessageInput(text: String) = accountId.set(text)
    fun updateSubjectInput(text: String) = topic.set(text)
    fun selectTopic(topic: CustomerServiceTopic) = issue.set(topic)
    fun pickSingleImageFromGallery() = pickImageRequests.trySend(Unit)
    fun selectImage(uri: Uri) = imageUriState.set(uri)
    fun removeAttachment() = imageUriState.set(null)

    /**
     * Marks the fields that keep the request from being sent (the rules of isEligible); true when it
     * cannot be sent.
     */
    fun validateFormState(): Boolean {
        val chosen = issue.value as CustomerServiceTopic?
        val purchase = chosen?.type == CustomerServiceTopicType.PURCHASE
        // Only purchase topics need an order number: at least 24 characters that start with GPA in
        // any letter case. A value of "gpa" plus 21 more characters passes; a 23-character value
        // fails.
        val orderValid = !purchase || (accountId.value.length >= 24 && accountId.value.startsWith("GPA", ignoreCase = true))
        // The message must be longer than 5 characters: "Hello" (5) gets the error and "Hello!"
        // (6) does not. Each call replaces both errors, so a corrected field loses its error.
        formState.value = FormState(
            messageError = if (orderValid) null else context.getString(R.string.customer_service_order_error),
            subjectError = if (topic.value.length > 5) null else context.getString(R.string.customer_service_message_error)
        )
        return !isEligible(accountId.value, topic.value, chosen, submitState.value)
    }

    /**
     * Sends the request of the signed-in user to the app's database (customer_service/{uid}/{time}),
     * with the attached image as a scaled-down JPEG: LOADING, then SUCCESS, or ERROR for a second.
     */
    fun saveImageAndSendMessage(context: Context) {
        // Without a signed-in user nothing happens, and submitState stays as it was.
        val user = SyncedUserRepository.userStore.value ?: return
        // Read before the coroutine starts, so removing the attachment during sending does not
        // change what is sent.
        val uri = imageUriState.value
        submitState.value = SubmitState.LOADING
        viewModelScope.launch {
            runCatching {
                val image = uri?.let { withContext(Dispatchers.IO) { encodeImage(context, it) } }
                // The same timestamp is both the record key and its created field, so one user's
                // requests made in different milliseconds never share a key.
                val created = System.currentTimeMillis()
                val request = CustomerServiceRequest(
                    user.userId, user.email, user.displayName, (issue.value as CustomerServiceTopic?)?.type?.name,
                    accountId.value, topic.value, image, created
                )
                // await suspends until the write task completes, so SUCCESS is set only after the
                // database accepts it.
                SyncedUserRepository.databaseRef.child("customer_service").child(user.userId!!).child(created.toString())
                    .setValue(request).await()
            }.onSuccess {
                submitState.value = SubmitState.SUCCESS
            }.onFailure {
                Logs.error("Could not send the customer service request", it)
                ErrorResetCoroutine(this@CustomerServiceViewModel)
            }
        }
    }

    private fun encodeImage(context: Context, uri: Uri): String {
        // If openInputStream gives null, decodeStream returns null too, and the thrown exception
        // goes to onFailure.
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image: $uri")
        // Scales the longer side down to 1024 px and never up: 4000x3000 gives scale 0.256 and
        // 1024x768, while 800x600 keeps scale 1.
        val scale = minOf(1f, 1024f / maxOf(bitmap.width, bitmap.height))
        // coerceAtLeast(1) keeps a thin image from rounding to zero: 10000x5 scales its height to
        // 0.512, which becomes 1.
        val scaled = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
        val jpeg = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, jpeg)
        return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)
    }

    override fun onCleared() {
        Logs.tag("@@=========")
        Logs.d("ONCLEARED CustomerServiceViewModel (${hashCode()})")
    }
}
