/*
 * A fragment built on the fragment_write_chat_info layout and bound through viewBinding; its
 * fragmentTag is the class's simple name. onViewCreated only calls through to BaseFragment.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentWriteChatInfoBinding
import android.os.Bundle
import android.view.View

class WriteChatInfoFragment : BaseFragment(R.layout.fragment_write_chat_info, 10) {
    private val binding by viewBinding(FragmentWriteChatInfoBinding::bind)
    private val simpleName = this::class.java.simpleName

    override val fragmentTag: String get() {
        return simpleName
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

}
