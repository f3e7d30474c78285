package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.onboarding.OnboardingFragment
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout

/** The onboarding pager's pages: one [OnboardingPageFragment] for each of the fragment's page models. */
class OnboardingPagerAdapter(private val fragment: OnboardingFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragment.pages.size

    override fun createFragment(position: Int): Fragment =
        OnboardingPageFragment().apply { arguments = bundleOf(OnboardingPageFragment.POSITION_KEY to position) }
}

/**
 * One onboarding page: image, title and description of the parent's page model at its position.
 * Its next action selects the next page's tab; on the last page it selects the current tab again,
 * which the onboarding screen takes as leaving onboarding.
 */
class OnboardingPageFragment : Fragment(R.layout.item_onboarding_page) {
    private val position get() = requireArguments().getInt(POSITION_KEY)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onboarding = requireParentFragment() as OnboardingFragment
        val page = onboarding.pages[position]
        view.findViewById<ImageView>(R.id.image).setImageResource(page.drawable)
        view.findViewById<TextView>(R.id.title).text = page.title
        view.findViewById<TextView>(R.id.description).text = page.description
        view.findViewById<View>(R.id.nextButton).setOnClickListener {
            val tabs = onboarding.requireView().findViewById<TabLayout>(R.id.tabs)
            tabs.getTabAt(minOf(position + 1, tabs.tabCount - 1))?.select()
        }
    }

    override fun onResume() {
        super.onResume()
        // The page on screen is the current one (ViewPager2 resumes only the current page).
        (parentFragment as? OnboardingFragment)?.currentPage?.value = position
    }

    companion object {
        const val POSITION_KEY = "onboardingPagePosition"
    }
}
