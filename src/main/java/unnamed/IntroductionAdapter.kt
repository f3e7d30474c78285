package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.introduction.LimitationFragment
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The introduction's three pages: the introduction text, the limitations (without their close
 * button) and the ready page. [startPage] is the page the pager opens on.
 */
class IntroductionAdapter(val startPage: Int, fragment: Fragment) : FragmentStateAdapter(fragment) {

    /** What IntroductionFragment's listener is; nothing sets one. */
    interface Listener

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> LimitationFragment().apply { arguments = bundleOf(LimitationFragment.INSIDE_INTRODUCTION_KEY to true) }
        else -> IntroductionPageFragment().apply {
            arguments = bundleOf(
                IntroductionPageFragment.TEXT_KEY to
                    if (position == 0) R.string.introduction_page_text else R.string.introduction_ready_text
            )
        }
    }
}

/** An introduction page that shows one text. */
class IntroductionPageFragment : Fragment(R.layout.item_introduction_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as TextView).setText(requireArguments().getInt(TEXT_KEY))
    }

    companion object {
        const val TEXT_KEY = "introductionPageText"
    }
}
