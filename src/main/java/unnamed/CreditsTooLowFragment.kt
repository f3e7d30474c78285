/*
 * A sheet telling the user that their balance cannot pay for a text. The companion factory stores
 * both amounts as arguments. When the view is created, the sheet reads them lazily, formats the
 * message and wires its two buttons.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View

class CreditsTooLowFragment : BaseFragment(
    layoutId = R.layout.fragment_credits_too_low,
    toolbarConfig = 3,
    statusBarLight = true,
    adsVisible = false
) {
    override val fragmentTag: String = CreditsTooLowFragment::class.java.simpleName

    /**
     * Read lazily on first use, so the arguments must already be set; a missing key reads as 0.
     */
    private val currentCreditsArg: Long by lazy {
        requireArguments().getLong("currentCredits", 0L)
    }
    private val requiredCreditsArg: Long by lazy {
        requireArguments().getLong("requiredCredits", 0L)
    }

    @Suppress("UNCHECKED_CAST")
    private val binding by viewBinding(ViewBindingLambda.INSTANCE_4 as (View) -> FooterBinding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The required credits fill the string's first placeholder and the balance fills the
        // second; for example, a cost of 50 against 20 passes 50, then 20.
        val messageText = getString(R.string.low_credits_message, requiredCreditsArg, currentCreditsArg)
        binding.messageText.text = messageText

        // "Get credits" leads to the credits screen; "Not now" closes the sheet.
        binding.primaryButton.setOnClickListener {
            jump(R.id.credits_destination)
            // Closes the sheet once navigation to the credits screen has been requested.
            dismiss()
        }

        binding.secondaryButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /** The sheet for a text that costs [requiredCredits] against a balance of [currentCredits]. */
        fun newInstance(currentCredits: Long, requiredCredits: Long) = CreditsTooLowFragment().apply {
            // These keys must match the ones the lazy properties read, or both amounts fall back
            // to 0.
            arguments = bundleOf("currentCredits" to currentCredits, "requiredCredits" to requiredCredits)
        }

        /**
         * Same as newInstance, with the same argument order.
         */
        fun create(currentCredits: Long, requiredCredits: Long) = newInstance(currentCredits, requiredCredits)
    }
}
