/*
 * Lifecycle observer that ties a snackbar to a screen. The caller must add it to lifecycleOwner's
 * lifecycle for either callback to run, and it removes that registration itself when the owner is
 * destroyed.
 */
package ai.content.generator.writer.assistant.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import unnamed.ip4

/**
 * Dismisses [snackbar] when [lifecycleOwner] pauses; on destroy stops observing
 * the lifecycle and detaches [callback] from the snackbar.
 */
class SnackbarObserver(
    private val snackbar: Snackbar,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: BaseTransientBottomBar.BaseCallback<Snackbar>?,
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        val logger = ip4.a
        logger.h("~!")
        logger.a("onPause: CALLED SNACKBAR")
        snackbar.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val logger = ip4.a
        logger.h("~!")
        logger.a("onDestroy: CALLED SNACKBAR")
        // Removing itself here means the owner's lifecycle no longer holds this observer, or the
        // snackbar through it.
        lifecycleOwner.lifecycle.removeObserver(this)
        snackbar.removeCallback(callback)
    }
}
