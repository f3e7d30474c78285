package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLanguageFragment : BaseFragment(R.layout.fragment_app_language,
    withBottomNav = true, withBackNav = true) {

    /**
     * Built once per fragment instance, on first use from the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        SwitchCallable(this@AppLanguageFragment)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DataStoreManager

    private val binding by viewBinding(FragmentAppLanguageBinding::bind)

    private val tag = AppLanguageFragment::class.java.simpleName

    override fun getScreenTag(): String = tag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvAppLanguage.adapter = adapter
            rvAppLanguage.itemAnimator = null

            launchOnViewLifecycle {

                launch {
                    // Rewarded ads are observed only in non-debug builds, after a 400 ms wait
                    // inside launchOnViewLifecycle.
                    if (!AnalyticsLogger.isDebug) {
                        delay(400)

                        observeRewardedAd()
                    }
                }
            }

            btnClose.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

}
