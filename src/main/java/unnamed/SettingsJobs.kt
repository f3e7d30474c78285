package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.global.openGooglePlay
import ai.content.generator.writer.assistant.settings.SettingsFragment
import ai.content.generator.writer.assistant.settings.sort
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// The jobs SettingsClickHandler starts for a tapped row; each is launched in the screen's
// lifecycle (the continuation argument is the one Kotlin's compiled lambdas take, always null).

/** The storage months row: a choice of how many months content is kept (0 keeps everything). */
class SettingsEntryJob(private val fragment: SettingsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = fragment.dataStoreManager
        val current = manager.storageMonthsFlow.first()
        val labels = STORAGE_MONTHS.map {
            if (it == 0) fragment.getString(R.string.storage_months_all) else fragment.getString(R.string.storage_months_value, it)
        }
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.settings_row_storage_months)
            .setSingleChoiceItems(labels.toTypedArray(), STORAGE_MONTHS.indexOf(current)) { dialog, which ->
                manager.saveIntAsync(manager.storageMonthsPref, STORAGE_MONTHS[which])
                dialog.dismiss()
            }
            .show()
    }

    private companion object {
        val STORAGE_MONTHS = listOf(0, 1, 3, 6, 12)
    }
}

/** The sort row: the same choice as the sort button. */
class SettingsCoroutine(private val fragment: SettingsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sort()
    }
}

/** The delete-all dialogs' confirm button: kind 0 deletes every chat, kind 1 all written content. */
class DialogClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 3: the update prompt's button opens the app's store page.
        if (kind == 3) {
            val activity = target as NavigationActivity
            activity.openGooglePlay("market://details?id=${activity.packageName}")
            return
        }
        val fragment = target as SettingsFragment
        val dao = fragment.viewModel.dao
        fragment.launchWithLifecycle {
            when (kind) {
                0 -> dao.deleteAllConversations()
                1 -> dao.deleteAllHistoryItems()
            }
        }
    }
}

/**
 * Runs once the system's notification settings opened: the stored push notification setting is set
 * to what the system allows now (as NotificationStateReceiver keeps it).
 */
class NotificationSettingsAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val manager = (context.applicationContext as GenieApp).dataStoreManager
        manager.saveBoolean(manager.pushNotificationsPref, NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
}
