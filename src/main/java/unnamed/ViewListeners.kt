@file:JvmName("ViewListeners")

package unnamed

import ai.content.generator.writer.assistant.extension_function.SetupListenerObserver
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Listeners of a screen's views, under the names the screens call them by. Each is attached while
// [owner] (the view's lifecycle owner) is started and removed when it stops, so a change made
// before the screen starts (text set in onViewCreated or restored) reaches no listener.

private fun TextView.whileStarted(owner: LifecycleOwner, tag: String, watcher: TextWatcher) {
    owner.lifecycle.addObserver(
        SetupListenerObserver(owner, tag, { addTextChangedListener(watcher) }, { removeTextChangedListener(watcher) })
    )
}

private fun TextView.editorActionWhileStarted(owner: LifecycleOwner, tag: String, listener: TextView.OnEditorActionListener) {
    owner.lifecycle.addObserver(
        SetupListenerObserver(owner, tag, { setOnEditorActionListener(listener) }, { setOnEditorActionListener(null) })
    )
}

private class TextChangeWatcher(
    private val onChanged: ((CharSequence?) -> Unit)? = null,
    private val afterChanged: ((Editable?) -> Unit)? = null
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged?.invoke(s)
    }
    override fun afterTextChanged(s: Editable?) {
        afterChanged?.invoke(s)
    }
}

/** [action] gets the text on every change. */
fun EditText.onTextChanged(owner: LifecycleOwner, action: (CharSequence?) -> Unit) =
    whileStarted(owner, "onTextChanged", TextChangeWatcher(onChanged = action))

/** [action] gets the text once it has stopped changing for [delayMillis] (runDelayedCallback). */
fun EditText.onTextChangedDebounced(owner: LifecycleOwner, delayMillis: Long = 300L, action: (CharSequence?) -> Unit) {
    var pending: Job? = null
    val holder = CallbackHolder()
    whileStarted(owner, "onTextChangedDebounced", TextChangeWatcher(onChanged = { text ->
        pending?.cancel()
        holder.callback = action
        pending = owner.lifecycleScope.launch { runDelayedCallback(delayMillis, action, text.toString(), holder) }
    }))
}

/** [action] gets the text as a String after every change. */
fun EditText.afterTextChanged(owner: LifecycleOwner, action: (String) -> Unit) =
    whileStarted(owner, "afterTextChanged", TextChangeWatcher(afterChanged = { action(it?.toString().orEmpty()) }))

/** [action] runs after every change of the text. */
fun EditText.bindFilter(owner: LifecycleOwner, action: () -> Unit) =
    whileStarted(owner, "bindFilter", TextChangeWatcher(afterChanged = { action() }))

private fun imeActionListener(imeAction: Int, action: () -> Unit) = TextView.OnEditorActionListener { _, actionId, event ->
    val enterKey = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
    if (actionId == imeAction || enterKey) action()
    // Not consumed, so the keyboard still closes as the action asks.
    false
}

/** [action] runs when the keyboard's Done key (or Enter) is pressed. */
fun TextView.onImeDone(owner: LifecycleOwner, action: () -> Unit) =
    editorActionWhileStarted(owner, "onImeDone", imeActionListener(EditorInfo.IME_ACTION_DONE, action))

/** The same as [onImeDone]. */
fun TextView.onActionDone(owner: LifecycleOwner, action: () -> Unit) =
    editorActionWhileStarted(owner, "onActionDone", imeActionListener(EditorInfo.IME_ACTION_DONE, action))

/** [action] runs when the keyboard's Search key (or Enter) is pressed. */
fun EditText.bindSearch(owner: LifecycleOwner, action: () -> Unit) =
    editorActionWhileStarted(owner, "bindSearch", imeActionListener(EditorInfo.IME_ACTION_SEARCH, action))

/** [action] gets the value each time the user moves the slider (not when code sets it). */
fun Slider.onSliderChanged(owner: LifecycleOwner, action: (Float) -> Unit) {
    val listener = Slider.OnChangeListener { _, value, fromUser -> if (fromUser) action(value) }
    owner.lifecycle.addObserver(
        SetupListenerObserver(owner, "onSliderChanged", { addOnChangeListener(listener) }, { removeOnChangeListener(listener) })
    )
}

/** The same as [onSliderChanged]. */
fun Slider.observeValueChanges(owner: LifecycleOwner, action: (Float) -> Unit) = onSliderChanged(owner, action)

/**
 * [action] gets the checked state on every change. A CompoundButton holds one such listener, so
 * this replaces any other and clears it when the screen stops.
 */
fun CompoundButton.onToggleChanged(owner: LifecycleOwner, action: (Boolean) -> Unit) {
    val listener = CompoundButton.OnCheckedChangeListener { _, isChecked -> action(isChecked) }
    owner.lifecycle.addObserver(
        SetupListenerObserver(owner, "onToggleChanged", { setOnCheckedChangeListener(listener) }, { setOnCheckedChangeListener(null) })
    )
}

/** The same as [onToggleChanged]. */
fun CompoundButton.observeCheckedChanges(owner: LifecycleOwner, action: (Boolean) -> Unit) = onToggleChanged(owner, action)
