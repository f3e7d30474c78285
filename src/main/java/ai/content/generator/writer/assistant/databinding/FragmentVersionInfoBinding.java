/*
 * Caches the version info layout's two RecyclerViews and its backup MaterialButton beneath a
 * LinearLayout root, built either from a fresh inflation or from a root view a caller already
 * holds.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_version_info. */
public final class FragmentVersionInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final RecyclerView versionListView;
    public final MaterialButton backup;

    /**
     * Runs every findViewById once at construction; the fields are final, so a later change to the
     * view tree is not reflected here.
     */
    private FragmentVersionInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        versionListView = rootView.findViewById(R.id.versionListView);
        backup = rootView.findViewById(R.id.backup);
    }

    public static FragmentVersionInfoBinding bind(View view) {
        return new FragmentVersionInfoBinding((LinearLayout) view);
    }

    /**
     * Inflates fragment_version_info and hands the result to bind, which requires a LinearLayout.
     */
    public static FragmentVersionInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_version_info, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
