package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

/**
 * Back callback that hands a back invocation to a Material back handler. The kind is kept as
 * given.
 */
public final class BackCallback implements OnBackInvokedCallback {
    public final MaterialBackHandler handler;
    public final int kind;

    public BackCallback(MaterialBackHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        handler.handleBackInvoked();
    }
}
