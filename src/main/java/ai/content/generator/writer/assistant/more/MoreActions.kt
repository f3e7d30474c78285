package ai.content.generator.writer.assistant.more

import androidx.navigation.fragment.findNavController
import unnamed.BranchedCallback
import unnamed.LambdaDispatcher
import unnamed.MoreItem
import unnamed.MoreItemType

/** The terms of use and the privacy policy: More's rows and the credits screen's links open them. */
internal const val TERMS_URL = "https://www.vendor.example/app-user-policy"
internal const val PRIVACY_URL = "https://www.vendor.example/app-privacy"

/** Opens the settings as the More row SETTINGS does (LambdaDispatcher kind 10). */
internal fun MoreFragment.navigateToSettings() {
    LambdaDispatcher(this, 10).invoke(MoreItem(0, getString(MoreItemType.SETTINGS.title), MoreItemType.SETTINGS))
}

/** Opens the privacy policy, or with [terms] the terms of use, in the browser (BranchedCallback kind 5). */
internal fun MoreFragment.loadPrivacyPolicy(terms: Boolean) {
    BranchedCallback(5, this, if (terms) TERMS_URL else PRIVACY_URL)
        .invoke(requireView())
}

/** Runs [action] unless the screen [destinationId] is already shown. */
internal fun MoreFragment.onClickHandler(destinationId: Int, action: () -> Unit) {
    if (findNavController().currentDestination?.id != destinationId) action()
}
