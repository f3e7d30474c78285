/*
 * Binds layout fragment_new_version. bind casts the root view to LinearLayout, and the constructor
 * looks up the two RecyclerViews, the button and the version text by id once, so later reads use
 * fields instead of searching the tree. inflate inflates the layout and passes the result to bind.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_new_version. */
public final class FragmentNewVersionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView list;
    public final MaterialButton button;
    public final RecyclerView secondList;
    public final TextView version;

    private FragmentNewVersionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under rootView. An id that is absent from the layout
        // leaves its field null rather than failing here.
        list = rootView.findViewById(R.id.list);
        button = rootView.findViewById(R.id.button);
        secondList = rootView.findViewById(R.id.secondList);
        version = rootView.findViewById(R.id.version);
    }

    public static FragmentNewVersionBinding bind(View view) {
        return new FragmentNewVersionBinding((LinearLayout) view);
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent rather than the new root, so
     * bind then casts and searches parent. With false, the inflated LinearLayout itself becomes
     * rootView.
     */
    public static FragmentNewVersionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_new_version, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
