/*
 * Shows the outcome of a credit purchase. The registered value, credits purchased and new balance
 * arrive as Long arguments that newInstance writes under the companion keys and the lazy delegates
 * read back. When the view is created, a missing value is logged and triggers goBack. The two
 * counts are formatted into header strings, and the continue button either navigates to the
 * content modes screen or goes back.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

class CreditsPurchaseConfirmationFragment : BaseFragment(R.layout.fragment_credits_purchase_confirmation, 2, true, false) {

    private val tag: String = CreditsPurchaseConfirmationFragment::class.java.simpleName

    /**
     * Each delegate uses the same key that newInstance writes, and all three may be null because
     * newInstance defaults them to null.
     */
    private val newBalance by lazyArg<Long>(NEW_BALANCE_KEY)
    private val creditsPurchased by lazyArg<Long>(CREDITS_PURCHASED_KEY)
    private val registered by lazyArg<Long>(REGISTERED_KEY)
    @Suppress("UNCHECKED_CAST")
    private val binding by viewBinding(ViewBindingLambda.INSTANCE_3 as (View) -> HeaderBinding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val values = listOf(registered, creditsPurchased, newBalance)
        if(values.any { it == null }) {
            Logs.error("value=$values", Throwable("ValuesNull"))
            goBack()
        }

        with(binding) {
            newCredits.text = getString(R.string.header_new_credit_balance_, newBalance)
            amountPurchased.text = getString(R.string.header_credits_purchased, creditsPurchased)
            continueToContent.setOnClickListener {
                // Only the registered value decides navigation; when it is null the button goes
                // back instead of opening content modes.
                if(registered != null) {
                    NavHostFragment.findNavController(this@CreditsPurchaseConfirmationFragment).navigate(R.id.action_global_to_contentModesFragment)
                } else {
                    goBack()
                }
            }
        }
    }

    override fun getLogTag() = tag

    companion object {
        const val CREDITS_PURCHASED_KEY = "creditsPurchasedKey"
        const val REGISTERED_KEY = "registeredKey"
        const val NEW_BALANCE_KEY = "newBalanceKey"

        fun newInstance(
            registered: Long? = null,
            creditsPurchased: Long? = null,
            newBalance: Long? = null
        ) = CreditsPurchaseConfirmationFragment().apply {
                // Null values are still put into the bundle, so all three keys are present even
                // when a caller passes nothing.
                arguments = bundleOf(
                    REGISTERED_KEY to registered,
                    CREDITS_PURCHASED_KEY to creditsPurchased,
                    NEW_BALANCE_KEY to newBalance
                )
        }
    }
}
