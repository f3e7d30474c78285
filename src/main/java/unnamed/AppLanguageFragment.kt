/*
 * Shows the app languages in a recycler view and offers a close button that dismisses the sheet.
 * On view creation the list gets the lazily built adapter, LanguageSetupAction runs in a coroutine
 * tied to the view lifecycle, and, when AnalyticsLogger.isDebug is false, a child coroutine waits
 * 400 ms before calling observeRewardedAd.
 */
package unnamed

import android.os.Bundle
import android.view.View
import ai.content.generator.writer.assistant.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@dagger.hilt.android.AndroidEntryPoint(BaseFragment::class)
class AppLanguageFragment : Hilt_AppLanguageFragment(R.layout.fragment_app_language,
    true, true) {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so it has no locking and must be
     * touched from one thread; adapterLazy yields this same instance.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        SwitchCallable(this@AppLanguageFragment)
    }

    lateinit var viewModel: DataStoreManager

    private val binding by viewBinding(FragmentAppLanguageBinding::bind)

    /** The language list, as LanguageSetupAction fills it. */
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { adapter }

    private val tag = AppLanguageFragment::class.java.simpleName

    override fun getScreenTag(): String = tag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvAppLanguage.adapter = adapter
            // With no item animator, changed rows are redrawn in place without animation.
            rvAppLanguage.itemAnimator = null

            launchOnViewLifecycle {
                // The languages, the stored one marked.
                LanguageSetupAction(this@AppLanguageFragment).execute()

                launch {
                    if (!AnalyticsLogger.isDebug) {
                        delay(400)

                        observeRewardedAd()
                    }
                }
            }

            // The sheet is shown on the settings screen's fragment manager: closing it leaves Settings.
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

}
