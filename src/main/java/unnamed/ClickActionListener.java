/*
 * One click listener class serving two uses, chosen by the constructor through kind. Kind 0 clears
 * the history search query in the view model and in the search field, but only when flag is true.
 * Kind 1 scrolls a RecyclerView to the last item, smoothly or at once depending on flag. owner and
 * extra are stored as Object and cast in onClick according to kind.
 */
package unnamed;

import ai.content.generator.writer.assistant.history.HistoryFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 from the history constructor, 1 from the RecyclerView constructor; onClick's casts rely on
     * this pairing.
     */
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object extra;

    public ClickActionListener(boolean z, HistoryFragment historyFragment, FragmentHistoryBinding historyBinding) {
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
                FragmentHistoryBinding binding = (FragmentHistoryBinding) extra;
                KotlinUtils.requireParameter(historyFragment, "this$0");
                KotlinUtils.requireParameter(binding, "$this_setupUi");
                if (flag) {
                    // Both the view model value and the visible text are set, so the field and the
                    // query stay in step.
                    historyFragment.getViewModel().getSearchQuery().setValue("");
                    binding.editSearchQuery.setText("");
                    return;
                }
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) owner;
                Ref.IntRef itemCount = (Ref.IntRef) extra;
                KotlinUtils.requireParameter(recyclerView, "$recyclerView");
                KotlinUtils.requireParameter(itemCount, "$itemCount");
                if (flag) {
                    // element is read at click time from the shared IntRef, so later changes to
                    // the count are seen; element 10 scrolls to position 9.
                    recyclerView.smoothScrollToPosition(itemCount.element - 1);
                    return;
                } else {
                    recyclerView.scrollToPosition(itemCount.element - 1);
                    return;
                }
        }
    }

    /**
     * Sets kind 1 so onClick takes the scrolling branch.
     */
    public ClickActionListener(RecyclerView recyclerView, boolean z, Ref.IntRef itemCounter) {
        this.kind = 1;
        this.owner = recyclerView;
        this.flag = z;
        this.extra = itemCounter;
    }
}
