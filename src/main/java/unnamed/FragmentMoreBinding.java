/*
 * Binds the more screen under a LinearLayout root: a logo, a list, a debug-info text and a button
 * typed as plain View. inflate inflates the layout and passes it to bind, which casts it, and the
 * constructor looks up the four children once.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_more. */
public final class FragmentMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View button;
    public final TextView debugInfo;
    public final RecyclerView list;
    public final ImageView logo;

    private FragmentMoreBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Kept as View, so callers must cast it themselves to reach anything beyond View's
        // methods.
        button = rootView.findViewById(R.id.button);
        debugInfo = rootView.findViewById(R.id.debugInfo);
        list = rootView.findViewById(R.id.list);
        logo = rootView.findViewById(R.id.logo);
    }

    public static FragmentMoreBinding bind(View view) {
        return new FragmentMoreBinding((LinearLayout) view);
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_more, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
