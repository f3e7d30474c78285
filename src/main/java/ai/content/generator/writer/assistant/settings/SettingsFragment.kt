/*
 * Builds the settings screen, where buttons open dialogs or run share and sort, three toggles set
 * the app theme, and a list shows the rows supplied by the view model's combined state. Each
 * emission of the stored theme redraws every row and checks the matching toggle. When the view is
 * created, the screen asks for the notification permission if notifications are off and starts
 * credit collection tied to the view lifecycle.
 */
package ai.content.generator.writer.assistant.settings

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.NavigationActivity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData

import javax.inject.Inject

import unnamed.AnalyticsLogger
import unnamed.BaseFragment
import unnamed.DataStoreManager
import unnamed.FragmentSettingsBinding
import unnamed.Logger
import unnamed.SettingsAdapter
import unnamed.SettingsClickHandler
import unnamed.SpeechEngine
import unnamed.TextTranslator
import unnamed.collectWithLifecycle
import unnamed.launchWithLifecycle
import unnamed.showDialog
import unnamed.showMessage
import unnamed.viewBinding

@dagger.hilt.android.AndroidEntryPoint(BaseFragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings, 15) {
    @Inject
    lateinit var speechEngine: SpeechEngine

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    @Inject
    lateinit var translationRepository: TextTranslator

    val binding by viewBinding(FragmentSettingsBinding::bind)

    val viewModel by viewModels<SettingsViewModel>()

    override val screenName = "SettingsFragment"

    /**
     * A single lazily built instance, shared by the theme observer and the list.
     */
    private val itemAdapter by lazy { SettingsAdapter(this) }

    /**
     * The dialog is anchored to the snackbar anchor of the host NavigationActivity, so the cast
     * throws if the fragment runs in any other activity. The dialog is tied to the view lifecycle.
     */
    fun showDialog(destinationId: Int) {
        showDialog(
            (requireActivity() as NavigationActivity).snackbarAnchor,
            destinationId,
            2131231150,
            type = 1,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.tag("^^")
        Logger.d("onViewCreated: SettingsFragment")

        super.onViewCreated(view, savedInstanceState)

        binding.themeButton.setOnClickListener { showDialog(R.string.tools) }
        binding.languageButton.setOnClickListener { showDialog(R.string.creation) }
        binding.sortButton.setOnClickListener { sort() }
        binding.shareButton.setOnClickListener { share() }
        binding.notifyButton.setOnClickListener { showDialog(R.string.notifications) }
        // The theme buttons: automatic (follows the system), dark, light.
        binding.toggleGroup.findViewById<View>(R.id.theme_button_system).setOnClickListener { applyTheme(-1) }
        binding.toggleGroup.findViewById<View>(R.id.theme_button_dark).setOnClickListener { applyTheme(2) }
        binding.toggleGroup.findViewById<View>(R.id.theme_button_light).setOnClickListener { applyTheme(1) }

        viewModel.themeFlow.asLiveData().observe(viewLifecycleOwner) {
            // Every row is rebound on each theme emission, not just rows that changed.
            itemAdapter.notifyDataSetChanged()
            // The stored theme's button is shown checked.
            SettingsClickHandler(this, 3).invoke(it)
        }

        binding.list.adapter = itemAdapter

        // Each new list from combinedState replaces the adapter's contents, and collection follows
        // the view lifecycle.
        collectWithLifecycle(viewModel.combinedState) { items ->
            itemAdapter.submitList(items)
        }

        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            // Notifications need a runtime permission from Android 13 on
            if (Build.VERSION.SDK_INT > 32) {
                requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
            }
        }

        launchWithLifecycle { collectCreditsJob(false) }
    }

    /**
     * The values are AppCompatDelegate night modes: -1 follows the system, 1 is light and 2 is
     * dark. The mode is saved before it is applied because setDefaultNightMode can recreate the
     * activity. The message is chosen by mode, so 2 gives theme_applied_dark and -1 falls through
     * to the system text.
     */
    fun applyTheme(mode: Int) {
        val manager = viewModel.dm
        manager.save(manager.themeKey, mode)
        AppCompatDelegate.setDefaultNightMode(mode)
        showMessage(
            when (mode) {
                1 -> R.string.theme_applied_light
                2 -> R.string.theme_applied_dark
                else -> R.string.theme_applied_system
            },
            isLong = false
        )
    }
}
