/*
 * Lists three limitation texts. When the fragment is opened on its own rather than as an
 * introduction page, it also shows a close button and a spacer, and the close button pops the
 * parent fragment manager's back stack.
 */
package ai.content.generator.writer.assistant.introduction

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import unnamed.BaseBindingFragment
import unnamed.FragmentLimitationsBinding
import unnamed.viewBinding

class LimitationFragment : BaseBindingFragment(R.layout.fragment_limitations, 9) {

    private val binding by viewBinding(FragmentLimitationsBinding::bind)
    /**
     * Read once from the arguments, and missing arguments or a missing key give false, so the
     * close button shows.
     */
    private val insideIntroduction: Boolean by lazy {
        arguments?.getBoolean(INSIDE_INTRODUCTION_KEY) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            row1.apply { textView.text = m(R.string.lim_txt1); textView.maxLines = 10 }
            row2.apply { textView.text = m(R.string.lim_txt2); textView.maxLines = 10 }
            row3.apply { textView.text = m(R.string.lim_txt3); textView.maxLines = 10 }
            closeButton.visibility = if (insideIntroduction) View.GONE else View.VISIBLE
            closeButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            spacer.visibility = if (insideIntroduction) View.GONE else View.VISIBLE
        }
    }

    override val screenName: String = "LimitationFragment"

    companion object {
        /**
         * Callers store a Boolean under this key, and true hides the close button and the spacer.
         */
        const val INSIDE_INTRODUCTION_KEY = "insideIntroductionKey"
    }
}
