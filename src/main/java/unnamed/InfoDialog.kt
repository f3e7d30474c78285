package unnamed

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import android.widget.Button

/**
 * A short sheet that explains what the chat can and cannot do, shown from the chat screen
 * (ChattingFragmentHandler case 2); its button closes it.
 */
class InfoDialog : BaseFragment(R.layout.dialog_info, 0, true, true) {

    override fun fragmentTag(): String = "InfoDialog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.infoCloseButton).setOnClickListener { dismiss() }
    }
}
