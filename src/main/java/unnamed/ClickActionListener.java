package unnamed;

import ai.content.generator.writer.assistant.history.HistoryFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One class serves two click actions, fixed by kind at construction. Kind 0 clears the history
 * search. Kind 1 acts on a RecyclerView at its last index.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object extra;

    public ClickActionListener(boolean z, HistoryFragment historyFragment, HistoryBinding historyBinding) {
        this.kind = 0;
        this.flag = z;
        this.owner = historyFragment;
        this.extra = historyBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                HistoryFragment historyFragment = (HistoryFragment) owner;
                HistoryBinding binding = (HistoryBinding) extra;
                KotlinUtils.requireParameter(historyFragment, "this$0");
                KotlinUtils.requireParameter(binding, "$this_setupUi");
                // Clearing runs only if flag was true at construction. Otherwise the click does
                // nothing.
                if (flag) {
                    DelegatedProperty[] properties = HistoryFragment.bindingProperties;
                    historyFragment.getViewModel().searchQuery.setValue("");
                    binding.searchInput.setText("");
                    return;
                }
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) owner;
                ItemCounter itemCount = (ItemCounter) extra;
                KotlinUtils.requireParameter(recyclerView, "$recyclerView");
                KotlinUtils.requireParameter(itemCount, "$itemCount");
                // The flag chooses which RecyclerView call gets the last index.
                if (flag) {
                    // count - 1 is the last index, so a count of zero passes -1.
                    recyclerView.c0(itemCount.count - 1);
                    return;
                } else {
                    recyclerView.a0(itemCount.count - 1);
                    return;
                }
        }
    }

    public ClickActionListener(RecyclerView recyclerView, boolean z, ItemCounter itemCounter) {
        this.kind = 1;
        this.owner = recyclerView;
        this.flag = z;
        this.extra = itemCounter;
    }
}
