/*
 * Contact-support form: it shows the signed-in user's email and name, lists topics, takes a
 * message and a subject, allows one gallery image as an attachment, and sends them through
 * CustomerServiceViewModel. Text flows both ways: every edit and every IME "done" is pushed into
 * the view model, and the view model's input flows are written back to the fields. Send copies
 * both fields into the view model, validates, and only then sends. The call state drives the
 * loading overlay, and on ERROR or SUCCESS it shows a toast, leaves the screen and resets the
 * state to DEFAULT.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.customer_service.CustomerServiceViewModel
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint(BaseFragment::class)
class CustomerServiceFragment : Hilt_CustomerServiceFragment(
    R.layout.fragment_customer_service,
    4,
    true,
    true
) {

    private val binding by viewBinding(FragmentCustomerServiceBinding::bind)
    override val TAG: String = CustomerServiceFragment::class.java.simpleName
    val viewModel: CustomerServiceViewModel by viewModels()
    private val adapter by lazy { AttachmentAdapter() }
    /**
     * Lazy, so the view model is first touched when the list is bound; a tapped topic goes
     * straight to selectTopic.
     */
    private val topicAdapter by lazy { CustomerServiceTopicAdapter { viewModel.selectTopic(it) } }

    /** The snackbar ClickDispatcher kind 9 shows when no title was passed. */
    @JvmField
    var snackbar: com.google.android.material.snackbar.Snackbar? = null

    /** The title passed under "titleKey" (ClickDispatcher kind 9); no screen passes one yet. */
    fun getArgumentsValue(): String? = arguments?.getString("titleKey")
    /**
     * Registered as a property initializer because result launchers must be registered while the
     * fragment is being created; a null uri (picker cancelled) is ignored.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.selectImage(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // If there is no user or no email, the placeholder text is shown in the email string
            // instead.
            contactEmailText.text = getString(R.string.customer_service_email, SyncedUserRepository.userStore.value?.email ?: "no email address found")
            userName.text = (SyncedUserRepository.userStore
                .value?.displayName
                ?: "Unknown")
            attachmentList.adapter = adapter
            topicList.adapter = topicAdapter
        }

        viewModel.apply {
            observe(topics) { topicAdapter.submitList(it) }

            // Send is possible only while isEligible holds for the form; otherwise it is dimmed (LambdaDispatcher kind 14).
            val sendState = LambdaDispatcher(ButtonHolder(binding.sendButton), 14)
            observe(uiState) { sendState.invoke(it) }

            // Each value received from the pickImageRequests channel opens the system picker once,
            // limited to images.
            observe(pickImageRequests.receiveAsFlow()) {
                imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }

            // Only a value the field does not show yet is set, so typing keeps its cursor.
            observe(messageInput) { if (binding.googlePlayOrderNumb.text.toString() != it) binding.googlePlayOrderNumb.setText(it) }

            // The subject field uses the same guard as the message field, so an echoed value does
            // not reset the cursor.
            observe(subjectInput) { if (binding.userText.text.toString() != it) binding.userText.setText(it) }

            // Each field shows the error text from the form state; a null error clears it.
            observe(formState) { newFormState ->
                binding.googlePlayOrderNumb.error = newFormState.messageError
                binding.userText.error = newFormState.subjectError
            }

            // The list is hidden for a null image; a non-empty value replaces the list with that
            // single image.
            observe(selectedImage) { image ->
                binding.attachmentList.isVisible = image != null
                if (!image.isNullOrEmpty())
                    adapter.submitList(listOf(image))
            }

            // The attach button is hidden while an image uri is set, so a second image can't be
            // picked until removeAttachment clears it.
            observe(imageUriState) { imageUri ->
                binding.attachButton.isVisible = imageUri == null
            }

            observe(callState) { new ->

                binding.loadingView.isVisible = new == CallState.LOADING

                when (new) {
                    CallState.ERROR -> {
                        ToastUtil.showAlertToast(
                            R.drawable.ic_dashboard_close,
                            R.string.failed_to_load_message,
                            false
                        )
                        findNavController().navigateUp()
                        // Resetting to DEFAULT keeps a re-delivered ERROR from showing the toast
                        // and navigating again.
                        viewModel.updateCallState(CallState.DEFAULT)
                    }
                    CallState.SUCCESS -> {
                        ToastUtil.showAlertToast(R.drawable.check, R.string.optimus_message)
                        findNavController().navigateUp()
                        viewModel.updateCallState(CallState.DEFAULT)
                    }
                    else -> {
                    }
                }
            }
        }

        binding.apply {

            // Commits the message text when the keyboard's done action fires, in addition to the
            // per-edit listener below.
            googlePlayOrderNumb.onImeDone(viewLifecycleOwner) {
                viewModel.updateMessageInput(googlePlayOrderNumb.text.toString())
            }

            // pick image from gallery on click
            attachButton.setOnClickListener { viewModel.pickSingleImageFromGallery() }

            // remove the attached image on click
            removeAttachmentButton.setOnClickListener { viewModel.removeAttachment() }

            backButton.setOnClickListener { findNavController().navigateUp() }

            // Pops back to the home screen (chat) and keeps it, unlike the back button, which goes up one
            // step.
            closeButton.setOnClickListener { root.findNavController().popBackStack(R.id.chat_destination, false) }

            // Both fields are copied into the view model first, so validation runs on exactly what
            // is on screen.
            sendButton.setOnClickListener {
                viewModel.updateMessageInput(binding.googlePlayOrderNumb.text.toString())
                viewModel.updateSubjectInput(binding.userText.text.toString())
                // The message is sent only when validateFormState returns false.
                if (!viewModel.validateFormState())
                    viewModel.saveImageAndSendMessage(requireContext())
            }

            userText.onImeDone(viewLifecycleOwner) {
                viewModel.updateSubjectInput(userText.text.toString())
            }
        }

        // Every edit is pushed into the view model; when the flow echoes it back, the text is
        // equal and setText is skipped, so there is no update loop.
        binding.userText.afterTextChanged(viewLifecycleOwner) {
            viewModel.updateSubjectInput(it)
        }

        binding.googlePlayOrderNumb.afterTextChanged(viewLifecycleOwner) {
            viewModel.updateMessageInput(it)
        }

        // Only applies when the fragment is shown as a dialog; ADJUST_NOTHING stops the keyboard
        // from resizing or panning the window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
