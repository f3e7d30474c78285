/*
 * Handles long presses for the crash screen by kind. Kind 1 puts the pressed view's text on the
 * clipboard, labelled with a string resource, and confirms with a short toast. Any other kind
 * leaves the press to the view.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.crash.CrashActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Long presses on the crash screen. kind 1 copies the pressed error text to the clipboard; any
 * other kind leaves the press unhandled.
 */
public final class ViewLongClickHandler implements View.OnLongClickListener {
    public final CrashActivity activity;
    public final int kind;

    public ViewLongClickHandler(CrashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 1:
                // Kind 1 must only be attached to a TextView, because the pressed view is cast to
                // one.
                CharSequence errorText = ((TextView) view).getText();
                ClipboardManager clipboard =
                        (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(
                        ClipData.newPlainText(this.activity.getString(R.string.crash_error_label), errorText));
                Toast.makeText(this.activity, R.string.crash_error_copied, Toast.LENGTH_SHORT).show();
                // Returning true consumes the press, so the view's own long-press handling does
                // not run as well.
                return true;
            default:
                // Returning false lets the view's default long-press behaviour go ahead.
                return false;
        }
    }
}
