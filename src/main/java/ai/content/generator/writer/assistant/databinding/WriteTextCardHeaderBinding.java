/*
 * Holds a text card header's TextView and close Button under a LinearLayout root;
 * FragmentWriteBinding creates one each for its question and answer cards.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/write_text_card_header. */
public final class WriteTextCardHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView header;
    public final Button closeButton;

    private WriteTextCardHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        header = rootView.findViewById(R.id.header);
        closeButton = rootView.findViewById(R.id.closeButton);
    }

    /**
     * Each call scopes its lookups to the given root, so the two cards' identical header and
     * closeButton ids resolve to separate views.
     */
    public static WriteTextCardHeaderBinding bind(View view) {
        return new WriteTextCardHeaderBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
