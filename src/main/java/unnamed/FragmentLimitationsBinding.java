/*
 * Binds a limitations screen of three rows under a LinearLayout root, with a close button and a
 * spacer. Each row is a nested LimitationRowBinding built by its own bind on the row's included
 * view, and inflate passes the inflated layout to this class's bind.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_limitations. */
public final class FragmentLimitationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton closeButton;
    public final LimitationRowBinding row1;
    public final LimitationRowBinding row2;
    public final LimitationRowBinding row3;
    public final Space spacer;

    private FragmentLimitationsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.closeButton);
        // Each row gets its own included view, so the three row bindings share a class but not
        // their views.
        row1 = LimitationRowBinding.bind(rootView.findViewById(R.id.row1));
        row2 = LimitationRowBinding.bind(rootView.findViewById(R.id.row2));
        row3 = LimitationRowBinding.bind(rootView.findViewById(R.id.row3));
        spacer = rootView.findViewById(R.id.spacer);
    }

    public static FragmentLimitationsBinding bind(View view) {
        return new FragmentLimitationsBinding((LinearLayout) view);
    }

    /**
     * With attachToParent false, the inflated LinearLayout root reaches bind.
     */
    public static FragmentLimitationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_limitations, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
