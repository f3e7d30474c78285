package ai.content.generator.writer.assistant.settings

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.NavigationActivity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.first
import unnamed.Language
import unnamed.Logs
import unnamed.SortOrder
import unnamed.SortOrderLabels
import unnamed.SyncedUserRepository
import unnamed.launchWithLifecycle
import unnamed.saveTranslationLanguagesCoroutine

// The settings screen's own actions, under the names SettingsFragment calls them by.

/** The view snackbars of the navigation screen are anchored to. */
val NavigationActivity.snackbarAnchor: View
    get() = getSnackbarAnchor()

/** The sort button and row: a choice of the history order, stored by its SortOrder name. */
fun SettingsFragment.sort() {
    launchWithLifecycle {
        val manager = dataStoreManager
        val current = SortOrder.valueOf(manager.sortPreferenceFlow.first())
        val labels = SortOrder.entries.map { getString(SortOrderLabels.resIds[it.ordinal]) }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_row_sort_content)
            .setSingleChoiceItems(labels.toTypedArray(), current.ordinal) { dialog, which ->
                manager.saveString(manager.sortPreferencePref, SortOrder.entries[which].name)
                dialog.dismiss()
            }
            .show()
    }
}

/** The share button: shares the app's store page. */
fun SettingsFragment.share() {
    val link = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message, link))
    startActivity(Intent.createChooser(intent, null))
}

/** The languages picked in the downloads dialog (LanguagePickerLoader): their models are deleted. */
fun SettingsFragment.onLanguagesPicked(languages: List<Language>) {
    launchWithLifecycle { saveTranslationLanguagesCoroutine(languages) }
}

/**
 * Follows the signed-in user's credits while the screen is shown, logging each balance; [showRow]
 * is whether a screen lists them (the settings do not).
 */
suspend fun Fragment.collectCreditsJob(showRow: Boolean) {
    SyncedUserRepository.userState.collect { user ->
        Logs.d("credits on ${javaClass.simpleName}: ${user?.credits} (shown: $showRow)")
    }
}
