/*
 * Wraps another KeyListener so that backspace and forward-delete presses go to EmojiCompat first,
 * which can remove an emoji span as one unit. Only onKeyDown adds behaviour. Every other callback,
 * including the input type, is passed straight to the delegate. When EmojiCompat consumes a key,
 * the delegate never sees that press.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;
    public final MetaKeyHandler metaState;

    public KeyListenerWrapper(KeyListener delegate) {
        MetaKeyHandler metaState = new MetaKeyHandler(4);
        this.delegate = delegate;
        this.metaState = metaState;
    }

    @Override
    public final int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        metaState.getClass();
        // Key codes 67 and 112 are KeyEvent.KEYCODE_DEL and KEYCODE_FORWARD_DEL. Any other key
        // yields false without calling EmojiCompat.
        boolean equals = (keyCode == 67 ? EmojiCompat.handleOnKeyDown(editable, 67, event) : keyCode != 112 ? false : EmojiCompat.handleOnKeyDown(editable, 112, event));
        if (equals) {
            // A key listener does this after consuming a key, so that one-shot meta states such as
            // a single shift press are released.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // Short-circuit: delegate.onKeyDown runs only when EmojiCompat did not handle the key, so
        // one press is never applied twice.
        if (equals || delegate.onKeyDown(view, editable, keyCode, event)) {
            return true;
        }
        return false;
    }

    @Override 
    public final boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return delegate.onKeyOther(view, editable, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, editable, keyCode, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        delegate.clearMetaKeyState(view, editable, states);
    }
}
