/*
 * Sets up a five-page onboarding pager with a tab strip that marks the current page, and starts
 * credit collection for the view's lifetime. The pager and the tabs ignore user input, so swiping
 * never changes the page. Reselecting the current tab records that onboarding is finished and then
 * navigates to the main screen. currentPage holds a page index that starts at 0.
 */
package ai.content.generator.writer.assistant.onboarding

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.credits.CreditsViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import unnamed.BaseFragment
import unnamed.DataStoreManager
import unnamed.FragmentOnboardingBinding
import unnamed.OnboardingPagerAdapter
import unnamed.OnboardingViewPagerModel
import unnamed.collectCredits
import unnamed.viewBinding

@AndroidEntryPoint(BaseFragment::class)
class OnboardingFragment : Hilt_OnboardingFragment(R.layout.fragment_onboarding, 13) {
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    private val viewModel by viewModels<CreditsViewModel>(
        extrasProducer = { defaultViewModelCreationExtras }
    )

    /**
     * Five entries, each with a title, a description and an image; lazy because getString needs an
     * attached context.
     */
    internal val pages by lazy {
        listOf(
            OnboardingViewPagerModel(
                getString(R.string.onboarding_item_title_1),
                getString(R.string.onboarding_item_description_1),
                R.drawable.ic_onboarding_1
            ),
            OnboardingViewPagerModel(
                getString(R.string.onboarding_item_title_2),
                getString(R.string.onboarding_item_description_2),
                R.drawable.ic_onboarding_2
            ),
            OnboardingViewPagerModel(
                getString(R.string.onboarding_item_title_3),
                getString(R.string.onboarding_item_description_3),
                R.drawable.ic_onboarding_3
            ),
            OnboardingViewPagerModel(
                getString(R.string.onboarding_item_title_4),
                getString(R.string.onboarding_item_description_4),
                R.drawable.ic_onboarding_4
            ),
            OnboardingViewPagerModel(
                getString(R.string.onboarding_item_title_5),
                getString(R.string.onboarding_item_description_5),
                R.drawable.ic_onboarding_5
            )
        )
    }

    val currentPage = MutableStateFlow(0)

    override val screenName = "OnboardingFragment"

    /**
     * Hides and disables the card, suspends the caller for one second, then fades the card in over
     * 500 ms and enables it only when the fade ends, so it cannot be tapped for about 1.5 seconds.
     */
    suspend fun animateCard(binding: FragmentOnboardingBinding) {
        val card = binding.card
        card.alpha = 0f
        card.isEnabled = false
        delay(1000L)
        card.animate()
            .alpha(1f)
            .setDuration(500L)
            .withEndAction {
                card.isEnabled = true
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            pager.adapter = OnboardingPagerAdapter(this@OnboardingFragment)
            // Swipes are ignored, so only code can move the pager.
            pager.isUserInputEnabled = false
            // With five pages, a limit of 5 keeps every page created once they have been laid out.
            pager.offscreenPageLimit = 5

            tabs.apply {
                isEnabled = false

                // The empty configure block gives one unlabelled tab per page, kept in step with
                // the pager position.
                TabLayoutMediator(this, pager) { _, _ -> }.attach()

                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(p0: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(p0: TabLayout.Tab?) {
                    }

                    // The flag is saved before navigating, so onboarding counts as done before
                    // this screen is left.
                    override fun onTabReselected(p0: TabLayout.Tab?) {
                        dataStoreManager.saveBoolean(dataStoreManager.onboardingPref, true)
                        jump(R.id.to_main)
                    }
                })
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectCredits()
        }
    }
}
