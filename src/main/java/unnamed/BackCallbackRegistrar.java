/*
 * Registers a back-press callback built from a MaterialBackHandler with the view's
 * OnBackInvokedDispatcher and removes it again. register keeps at most one callback in
 * backCallback; unregister takes it off the dispatcher and clears the field, which lets a later
 * register add a fresh one.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback backCallback;

    public BackCallbackRegistrar() {
    }

    public OnBackInvokedCallback createCallback(MaterialBackHandler action) {
        Objects.requireNonNull(action);
        return new BackCallback(action, 2);
    }

    public void register(MaterialBackHandler layer, View view, boolean isDebug) {
        // A stored callback means registration is already in place, so repeat calls do nothing
        // until unregister clears the field.
        if (this.backCallback != null) {
            return;
        }

        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // With no dispatcher found, nothing is registered and backCallback stays null.
        if (dispatcher == null) {
            return;
        }
        // 1000000 is the platform's overlay priority, and higher priorities are invoked first, so
        // in debug mode this callback runs ahead of default-priority (0) ones.
        int priority = isDebug ? 1000000 : 0;

        this.backCallback = this.createCallback(layer);
        dispatcher.registerOnBackInvokedCallback(priority, this.backCallback);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(this.backCallback);
        this.backCallback = null;
    }
}
