package unnamed

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/** Safe Args of ConfirmationFragment (CreditCheckContinuation): the balance and what the text costs. */
data class ConfirmationFragmentArgs(val currentCreditsKey: Long, val requiredCreditsKey: Long) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ConfirmationFragmentArgs(bundle.getLong("currentCreditsKey"), bundle.getLong("requiredCreditsKey"))
    }
}

/** Where ConfirmationFragment goes: the email writer with the written email. */
object ConfirmationFragmentDirections {
    fun toEmailWriterTabFragment(emailBody: String, emailSubject: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toEmailWriterTabFragment
        override val arguments: Bundle = bundleOf("emailBody" to emailBody, "emailSubject" to emailSubject)
    }
}
