/*
 * Wraps the examples layout's LinearLayout root and caches its two RecyclerViews, the swipe
 * FrameLayout and two text views, all found once in the constructor so a fragment can fill the
 * lists and labels directly.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_examples. */
public final class FragmentExamplesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout swipeLayout;
    public final RecyclerView list;
    public final TextView promptsTitle;
    public final RecyclerView promptList;
    public final TextView bestPractices;

    private FragmentExamplesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        swipeLayout = rootView.findViewById(R.id.swipeLayout);
        list = rootView.findViewById(R.id.list);
        promptsTitle = rootView.findViewById(R.id.promptsTitle);
        promptList = rootView.findViewById(R.id.promptList);
        bestPractices = rootView.findViewById(R.id.bestPractices);
    }

    /**
     * Casts the given view to LinearLayout, so it must be the layout's root; each lookup searches
     * that whole subtree, and a missing id leaves its field null.
     */
    public static FragmentExamplesBinding bind(View view) {
        return new FragmentExamplesBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
