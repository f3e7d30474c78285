/*
 * Wraps a MaterialCardView root and caches its label TextView, the card's only child lookup, so
 * code can set the label text without searching again.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/history_scroll_card. */
public final class HistoryScrollCardBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView label;

    private HistoryScrollCardBinding(MaterialCardView rootView) {
        this.rootView = rootView;
        label = rootView.findViewById(R.id.label);
    }

    /**
     * The view must be the card itself; a missing label id leaves label null.
     */
    public static HistoryScrollCardBinding bind(View view) {
        return new HistoryScrollCardBinding((MaterialCardView) view);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
