/*
 * Wraps an already inflated item_limitation_row: bind casts the given view to its LinearLayout
 * root, and the private constructor finds textView inside it, so instances come only from bind.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_limitation_row (the rows of fragment_limitations). */
public final class LimitationRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textView;

    private LimitationRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        textView = rootView.findViewById(R.id.textView);
    }

    public static LimitationRowBinding bind(View view) {
        // Pass the row's root view; a view of any other type throws ClassCastException.
        return new LimitationRowBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
