package ai.content.generator.writer.assistant.settings

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.settle
import ai.content.generator.writer.assistant.eventually
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.AppLanguageFragment
import unnamed.HistoryItem
import unnamed.SettingsAdapter
import unnamed.SettingsType
import unnamed.SwitchCallable

/**
 * The settings screen opened in the navigation screen: its rows, a switch, a link, delete all, the
 * app language sheet, and the theme buttons, whose choice is still shown after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp
    private val store get() = app.dataStoreManager

    @Test
    fun rowsSwitchesLinksDeleteAllLanguageAndTheme() {
        var controller = launch()
        var fragment = settings(controller.get())

        // The rows, in order (no translation language other than English is downloaded).
        eventually {
            assertEquals(
                listOf(
                    SettingsType.APP_LANGUAGE, SettingsType.CONFIRM_CREATE, SettingsType.STORAGE_DELETE_ALL_WRITING,
                    SettingsType.CHAT_VOICE, SettingsType.AUTO_SEND_VOICE_INPUT, SettingsType.STORAGE_DELETE_ALL_CHAT,
                    SettingsType.VOICE_INPUT, SettingsType.TEXT_TO_SPEECH, SettingsType.TRANSLATION_SERVICE,
                    SettingsType.SORT_CONTENT_BY, SettingsType.VERSION, SettingsType.OPEN_AI_SERVERS,
                    SettingsType.USER_POLICY, SettingsType.PRIVACY
                ),
                adapter(fragment).currentList.map { it.settingsType }
            )
        }
        assertEquals("Delete all written content", text(row(fragment, SettingsType.STORAGE_DELETE_ALL_WRITING), R.id.settingsTitle))
        assertEquals("Newest first", text(row(fragment, SettingsType.SORT_CONTENT_BY), R.id.settingsSubtitle))
        assertEquals("4.7.0", text(row(fragment, SettingsType.VERSION), R.id.settingsTitle))

        // The theme button explains the theme buttons in a snackbar.
        fragment.binding.themeButton.performClick()
        settle()
        eventually { assertTrue(shownTexts(controller.get().window.decorView).any { it.startsWith("Light, dark, or automatic") }) }

        // A switch row (off by default) stores its setting.
        row(fragment, SettingsType.CONFIRM_CREATE).findViewById<MaterialSwitch>(R.id.toggle).performClick()
        awaitStored(store.confirmCreationPref, true)

        // A link row opens its page.
        row(fragment, SettingsType.PRIVACY).performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.vendor.example/app-privacy", opened.dataString)
        // Scrolled back, a switch row's card (its holder may have shown a link row) opens nothing.
        row(fragment, SettingsType.CONFIRM_CREATE).performClick()
        settle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())

        // Delete all written content, once confirmed, empties the stored history.
        val dao = fragment.viewModel.dao
        offMain { dao.insert(HistoryItem(System.currentTimeMillis(), "A poem", "Roses are red", 1)) }
        row(fragment, SettingsType.STORAGE_DELETE_ALL_WRITING).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        offMain { dao.getAllHistoryItems().first { it.isEmpty() } }

        // The app language sheet: Close leaves Settings open; then Spanish becomes the app locale
        // and is stored.
        row(fragment, SettingsType.APP_LANGUAGE).performClick()
        settle()
        fragment.childFragmentManager.findFragmentByTag("AppLanguageFragment")!!.requireView().findViewById<View>(R.id.btnClose).performClick()
        settle()
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("AppLanguageFragment"))
        assertEquals(R.id.settingsFragment, controller.get().getNavController().currentDestination?.id)
        row(fragment, SettingsType.APP_LANGUAGE).performClick()
        settle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("AppLanguageFragment") as AppLanguageFragment
        val languages = sheet.requireView().findViewById<RecyclerView>(R.id.rvAppLanguage)
        eventually { assertEquals(10, (languages.adapter as SwitchCallable).currentList.size) }
        val spanish = (languages.adapter as SwitchCallable).currentList.indexOfFirst { it.locale.language == "es" }
        languages.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        awaitStored(store.appLanguagePref, "es")
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // Dark: stored and applied.
        fragment.requireView().findViewById<View>(R.id.theme_button_dark).performClick()
        awaitStored(store.userThemePref, AppCompatDelegate.MODE_NIGHT_YES)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The new night mode recreates the screen (a queued recreation, let it run).
        settle()

        // After a restart the stored theme's button is the checked one.
        controller.pause().stop().destroy()
        controller = launch()
        fragment = settings(controller.get())
        eventually { assertEquals(R.id.theme_button_dark, fragment.binding.toggleGroup.checkedButtonId) }
    }

    @Test
    fun downloadedLanguagesAreListedAndDeletedAndTheSortIsChosen() {
        // A Spanish translation model is on the device.
        val spanish = TranslateRemoteModel.Builder("es").build()
        offMain { RemoteModelManager.getInstance().download(spanish, DownloadConditions.Builder().build()).await() }
        val controller = launch()
        val fragment = settings(controller.get())

        // Its row lists it; picking it there deletes the model, and the row goes.
        eventually { assertEquals("Spanish", text(row(fragment, SettingsType.GOOGLE_TRANSLATE_DOWNLOADS), R.id.settingsSubtitle)) }
        row(fragment, SettingsType.GOOGLE_TRANSLATE_DOWNLOADS).performClick()
        // The choice opens once the downloaded models are read.
        eventually { assertTrue(ShadowDialog.getLatestDialog() is AlertDialog) }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.listView.performItemClick(null, 0, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        eventually { assertEquals(false, adapter(fragment).currentList.any { it.settingsType == SettingsType.GOOGLE_TRANSLATE_DOWNLOADS }) }
        assertEquals(false, offMain { RemoteModelManager.getInstance().isModelDownloaded(spanish).await() })

        // The sort row offers the orders; the one chosen is stored by name and shown.
        row(fragment, SettingsType.SORT_CONTENT_BY).performClick()
        // The choice opens once the stored order is read.
        eventually { assertTrue(ShadowDialog.getLatestDialog() !== picker) }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        awaitStored(store.sortPreferencePref, "BY_OLDEST")
        eventually { assertEquals("Oldest first", text(row(fragment, SettingsType.SORT_CONTENT_BY), R.id.settingsSubtitle)) }

        // A service row opens its sheet.
        row(fragment, SettingsType.VOICE_INPUT).performClick()
        settle()
        assertEquals(R.id.voiceInputFragment, controller.get().getNavController().currentDestination?.id)
    }

    @Test
    fun theVersionRowOpensTheChangeLogOfEachVersion() {
        val controller = launch()
        val fragment = settings(controller.get())
        eventually { assertTrue(adapter(fragment).currentList.any { it.settingsType == SettingsType.VERSION }) }
        row(fragment, SettingsType.VERSION).performClick()
        settle()
        assertEquals(R.id.version_info_destination, controller.get().getNavController().currentDestination?.id)
        val log = controller.get().findViewById<RecyclerView>(R.id.versionListView)
        assertEquals(9, log.adapter!!.itemCount)
        val first = log.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("3.7 · Update 25", text(first, R.id.title))
        assertEquals(app.getString(R.string.changelog_25_text), text(first, R.id.description))

        // Its Settings button goes back to the settings screen.
        controller.get().findViewById<View>(R.id.backup).performClick()
        settle()
        assertEquals(R.id.settingsFragment, controller.get().getNavController().currentDestination?.id)
    }

    private fun launch(): ActivityController<NavigationActivity> {
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "HISTORY_DESTINATION")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup()
        settle()
        controller.get().getNavController().navigate(R.id.settingsFragment)
        settle()
        return controller
    }

    private fun settings(activity: NavigationActivity): SettingsFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    private fun adapter(fragment: SettingsFragment): SettingsAdapter =
        fragment.binding.list.adapter as SettingsAdapter

    private fun row(fragment: SettingsFragment, type: SettingsType): View {
        val list = fragment.binding.list
        val position = adapter(fragment).currentList.indexOfFirst { it.settingsType == type }
        list.scrollToPosition(position)
        settle()
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull(holder)
        return holder!!.itemView
    }

    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

    /** Waits until the store holds [value] under [key]. */
    private fun <T> awaitStored(key: Preferences.Key<T>, value: T) {
        eventually { assertEquals(value, offMain { store.dataStore.data.first() }[key]) }
    }

    /** Retries [check] while the main looper and the app's threads run, for up to 20 s. */

}
