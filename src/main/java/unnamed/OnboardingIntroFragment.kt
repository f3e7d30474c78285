package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentOnboardingIntroBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

@SuppressLint("DiscouragedApi")
class OnboardingIntroFragment : BaseFragment(R.layout.fragment_onboarding_intro) {
    override val screenName = OnboardingIntroFragment::class.java.simpleName
    private val binding by viewBinding(FragmentOnboardingIntroBinding::bind)
    private val adapter = lazy { ShortIntroAdapter() }
    /**
     * Seven independent draws, so the same item can repeat; the lazy delegate fixes the list once
     * per fragment instance.
     */
    private val items by lazy {
        listOf(randomItem(), randomItem(), randomItem(), randomItem(), randomItem(), randomItem(), randomItem())
    }

    // first entry of a shuffled array of all intro items
    private fun randomItem(): IntroItem {
        val values = IntroItem.values()
        values.shuffle()
        return values.first()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // the item list repeated nine times
            val repeatedItems = items + items + items + items + items + items + items + items + items
            adapter.value.submitList(repeatedItems)
            recyclerView.adapter = adapter.value
            // The first jump waits one second and is tied to viewLifecycleOwner.
            launchDelayed(viewLifecycleOwner, 1000L) {
                recyclerView.suppressLayout(false)
                // The list has 7 × 9 = 63 entries, so the target index falls in 0..62.
                recyclerView.smoothScrollToPosition(repeatedItems.indices.random())
            }
            button.setOnClickListener {
                recyclerView.suppressLayout(false)
                recyclerView.smoothScrollToPosition(repeatedItems.indices.random())
            }
            // With layout suppressed, RecyclerView drops touch events, so the user cannot drag the
            // list until the first jump releases it; scrolls are ignored while it is suppressed.
            recyclerView.suppressLayout(true)
        }
    }
}
