/*
 * Shows a swipeable set of pages from IntroductionAdapter, with a tab strip kept in step with the
 * pager and a button below it. Selecting a tab sets that tab's accessibility description and the
 * button label, which switches to the start-chat text on the third page. A state flow collected
 * through LifecycleScope moves the pager one page forward when it takes the value 1.
 */
package ai.content.generator.writer.assistant.introduction

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import unnamed.BaseBindingFragment
import unnamed.ClickDispatcher
import unnamed.DataStoreManager
import unnamed.FragmentIntroductionBinding
import unnamed.IntroductionAdapter
import unnamed.LifecycleScope
import unnamed.viewBinding

@AndroidEntryPoint(BaseBindingFragment::class)
class IntroductionFragment : Hilt_IntroductionFragment(R.layout.fragment_introduction, 8) {

    /**
     * Hilt fills this in when it injects the fragment; because it is lateinit, reading it before
     * then throws.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    var listener: IntroductionAdapter.Listener? = null

    private val binding by viewBinding(FragmentIntroductionBinding::bind)
    /**
     * Only the value 1 advances the pager. A StateFlow skips a value equal to its current one, so
     * setting 1 again without first leaving 1 moves nothing.
     */
    private val resultKey = MutableStateFlow(0)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            nextT.setOnClickListener(ClickDispatcher(13, this, this@IntroductionFragment))
            val adapter = IntroductionAdapter(0, this@IntroductionFragment)
            viewPager.adapter = adapter
            LifecycleScope.collectFlow(this@IntroductionFragment, resultKey) { item->
                if (item == 1) {
                    viewPager.currentItem += 1
                }
            }

            // attach() needs the adapter set above, and the empty lambda leaves every tab without
            // a label.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()

            // Set content description for each tab manually
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to index 0, which sets no description but still sets
                    // the next label, and positions past 2 change nothing. For example, selecting
                    // position 2 gives that tab the ready description and the button the
                    // start-chat text.
                    val index = tab?.position ?: 0
                    when (index) {
                        0 -> tab?.contentDescription = m(R.string.tab_accessibility_introduction)
                        1 -> tab?.contentDescription = m(R.string.tab_accessibility_limitation)
                        2 -> tab?.contentDescription = m(R.string.tab_accessibility_ready)
                    }
                    when (index) {
                        0 -> nextT.text = m(R.string.next)
                        1 -> nextT.text = m(R.string.next)
                        2 -> nextT.text = m(R.string.start_chat)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

            })

        }
    }

    override val screenName: String = "IntroductionFragment"

}
