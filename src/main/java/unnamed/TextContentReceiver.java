/*
 * Inserts pasted or dropped clip items into a TextView's text. Each item is coerced to plain text
 * when flag bit 1 is set, else to styled text; the first usable item replaces the selection and
 * each later one follows a newline. Payloads with source 2 are returned for default handling, and
 * otherwise null is returned to mark the whole payload consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class TextContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        if (payload.getSource() == 2) {
            return payload;
        }
        ContentInfoCompat receiveInfoCompat = payload;
        ClipData clipData = receiveInfoCompat.getClip();
        int flags = receiveInfoCompat.getFlags();
        TextView textView = (TextView) view;
        Editable editableText = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean textWasPasted = false;
        for (int index = 0; index < clipData.getItemCount(); index++) {
            ClipData.Item item = clipData.getItemAt(index);

            CharSequence text;
            if ((flags & 1) != 0) {
                // Plain-text paste drops any styling
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }

            if (text != null) {
                if (!textWasPasted) {
                    // Min and max order the ends, since a backward selection has start past end,
                    // and clamp the -1 of no selection to 0: selection 7..3 becomes 3..7.
                    int selStart = Math.max(0, Math.min(Selection.getSelectionStart(editableText), Selection.getSelectionEnd(editableText)));
                    int selEnd = Math.max(0, Math.max(Selection.getSelectionStart(editableText), Selection.getSelectionEnd(editableText)));
                    Selection.setSelection(editableText, selEnd);
                    editableText.replace(selStart, selEnd, text);
                    textWasPasted = true;
                } else {
                    // Each insert moves the cursor past what it added, so items follow in clip
                    // order; a null coercion skips its item with no newline.
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), text);
                }
            }
        }
        return null;
    }
}
