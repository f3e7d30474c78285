package ai.content.generator.writer.assistant.crash

import android.os.Bundle
import unnamed.ActivityCrashBinding
import unnamed.BaseActivity
import unnamed.CrashButtonListener
import unnamed.ViewLongClickHandler

class CrashActivity : BaseActivity() {

    private val binding by lazy { ActivityCrashBinding.inflate(layoutInflater) }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to the lazy binding inflates the layout here, before it becomes the content
        // view.
        setContentView(binding.root)

        binding.restartButton.setOnClickListener(CrashButtonListener(this, 0))

        binding.closeButton.setOnClickListener(CrashButtonListener(this, 1))

        // Long-press on the error text is handled apart from the button clicks.
        binding.errorText.setOnLongClickListener(ViewLongClickHandler(this, 1))
    }
}
