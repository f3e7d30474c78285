/*
 * Binds an already inflated detail_text_bar view and exposes its start and end action buttons.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/detail_text_bar. */
public final class DetailTextBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button actionStart;
    public final Button actionEnd;

    private DetailTextBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        actionStart = rootView.findViewById(R.id.actionStart);
        actionEnd = rootView.findViewById(R.id.actionEnd);
    }

    /**
     * The view must be the layout's LinearLayout root, or the cast throws; the two buttons are
     * then looked up beneath it once, at construction.
     */
    public static DetailTextBarBinding bind(View view) {
        return new DetailTextBarBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
