package ai.content.generator.writer.assistant.more

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.NavigationActivity
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import unnamed.AppInfo
import unnamed.MoreItem
import unnamed.MoreItemType
import unnamed.NavigationHelper
import unnamed.ShareUtils
import unnamed.SyncedUserRepository
import unnamed.UiHelpers
import unnamed.openUrl

private const val STORE_PAGE = "https://play.google.com/store/apps/details?id=ai.content.generator.writer.assistant"

internal fun MoreFragment.navigateToSettings() {
    AppInfo.logEvent("settings")
    NavigationHelper.navigateTo(this, R.id.settingsFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10)
}

/** Opens the privacy policy, or with [terms] the terms of use, in the browser. */
internal fun MoreFragment.loadPrivacyPolicy(terms: Boolean) =
    openUrl(requireContext(), if (terms) "https://www.vendor.example/app-user-policy" else "https://www.vendor.example/app-privacy")

/** Runs [action] unless the screen [destinationId] is already shown. */
internal fun MoreFragment.onClickHandler(destinationId: Int, action: () -> Unit) {
    if (findNavController().currentDestination?.id != destinationId) action()
}

/**
 * The More row titled [title] as the item LambdaDispatcher case 10 handles (no icon: the rows show
 * none); null for a row it does not know.
 */
internal fun MoreFragment.moreItem(title: String): MoreItem? =
    MoreItemType.entries.firstOrNull { getString(it.title) == title }?.let { MoreItem(0, title, it) }

/** What a More row does, as unnamed/LambdaDispatcher.java case 10 does it. */
internal fun MoreFragment.onMoreItemClick(item: MoreItem) {
    when (item.type) {
        MoreItemType.SHARE -> {
            AppInfo.logEvent("share app")
            ShareUtils.shareText(this, getString(R.string.share_app_message, STORE_PAGE))
        }
        MoreItemType.REVIEW -> {
            // The snackbar appears only when opening the store page failed; the event is logged either way.
            if (runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE))) }.isFailure) {
                UiHelpers.showSnackbar((requireActivity() as NavigationActivity).getSnackbarAnchor(), R.string.error_open_play_store,
                    R.drawable.ic_error, null, 0, R.color.colorError, 0, null, viewLifecycleOwner, null, null, null, 32184)
            }
            AppInfo.logEvent("leave a review")
        }
        MoreItemType.SETTINGS -> navigateToSettings()
        MoreItemType.ACCOUNT -> {
            AppInfo.logEvent("account")
            NavigationHelper.navigateTo(this, R.id.accountFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10)
        }
        MoreItemType.INTRODUCTION -> {
            AppInfo.logEvent("introduction")
            NavigationHelper.navigateTo(this, R.id.introductionDialog, false, NavigationHelper.DIALOG_ANIMS, null, 10)
        }
        // Without a signed-in user, contact is replaced by the account screen and a separate event.
        MoreItemType.CONTACT_US -> if (SyncedUserRepository.userStore.value != null) {
            NavigationHelper.navigateTo(this, R.id.customerServiceFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10)
            AppInfo.logEvent("contact us")
        } else {
            AppInfo.logEvent("contact_us_not_logged_in")
            NavigationHelper.navigateTo(this, R.id.accountFragment, false, NavigationHelper.SLIDE_ANIMS, null, 10)
        }
        MoreItemType.APPFINITY -> {
            AppInfo.logEvent("appfinity apps")
            NavigationHelper.navigateTo(this, R.id.applicationFragment, false, null, null, 14)
        }
    }
}
