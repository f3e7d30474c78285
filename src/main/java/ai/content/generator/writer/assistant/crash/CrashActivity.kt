/*
 * Shows the stack trace passed in the intent and offers restart and close buttons, with a long
 * press on the trace handled by ViewLongClickHandler; the binding is inflated lazily, on first use
 * in onCreate.
 */
package ai.content.generator.writer.assistant.crash

import ai.content.generator.writer.assistant.databinding.ActivityCrashBinding
import android.os.Bundle
import unnamed.BaseActivity
import unnamed.CrashButtonListener
import unnamed.ViewLongClickHandler

class CrashActivity : BaseActivity() {

    private val binding by lazy { ActivityCrashBinding.inflate(layoutInflater) }

    companion object {
        const val DEFAULT_VALUE = 0

        // Extra of the intent CustomExceptionHandler starts this screen with: the error's stack trace.
        const val ERROR_TEXT_KEY = "errorTextKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra gives null from getStringExtra, which leaves the text empty.
        binding.errorText.text = intent.getStringExtra(ERROR_TEXT_KEY)

        binding.restartButton.setOnClickListener(CrashButtonListener(this, 0))

        binding.closeButton.setOnClickListener(CrashButtonListener(this, 1))

        binding.errorText.setOnLongClickListener(ViewLongClickHandler(this, 1))
    }
}
