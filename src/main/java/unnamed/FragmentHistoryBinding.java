/*
 * Binds the history screen under a FrameLayout root: a search field with a clear icon, a filter
 * button, the item list with its empty text and progress bar, and two nested
 * HistoryScrollCardBinding cards for select-all and delete-all. Only bind builds it, casting the
 * given view; the private constructor looks up each child once.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.databinding.HistoryScrollCardBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_history (HistoryFragment). */
public final class FragmentHistoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final EditText editSearchQuery;
    public final ImageView clear;
    public final MaterialButton btnFilterPricing;
    public final RecyclerView historyItems;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final HistoryScrollCardBinding selectAllLayout;
    public final HistoryScrollCardBinding deleteAllLayout;

    private FragmentHistoryBinding(FrameLayout rootView) {
        this.rootView = rootView;
        editSearchQuery = rootView.findViewById(R.id.editSearchQuery);
        clear = rootView.findViewById(R.id.clear);
        btnFilterPricing = rootView.findViewById(R.id.btnFilterPricing);
        historyItems = rootView.findViewById(R.id.historyItems);
        emptyView = rootView.findViewById(R.id.emptyView);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The same card binding class serves both actions, each bound to its own included view, so
        // they are separate instances with separate children.
        selectAllLayout = HistoryScrollCardBinding.bind(rootView.findViewById(R.id.selectAllLayout));
        deleteAllLayout = HistoryScrollCardBinding.bind(rootView.findViewById(R.id.deleteAllLayout));
    }

    /**
     * Needs a view that is already inflated, since this class offers no inflate.
     */
    public static FragmentHistoryBinding bind(View view) {
        return new FragmentHistoryBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
