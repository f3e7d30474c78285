/*
 * Binds a scrolling screen that has a container for app entries and a no-apps text. inflate
 * inflates the layout and hands the result to bind, which casts it to the ScrollView root. The
 * constructor then looks up both children once.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_appfinity. */
public final class FragmentAppfinityBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LinearLayout appsContainer;
    public final TextView noAppsFound;

    private FragmentAppfinityBinding(ScrollView rootView) {
        this.rootView = rootView;
        appsContainer = rootView.findViewById(R.id.appsContainer);
        noAppsFound = rootView.findViewById(R.id.noAppsFound);
    }

    public static FragmentAppfinityBinding bind(View view) {
        return new FragmentAppfinityBinding((ScrollView) view);
    }

    /**
     * With attachToParent false, inflate returns the layout's own root ScrollView, which bind can
     * cast; parent then only supplies the layout params.
     */
    public static FragmentAppfinityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_appfinity, parent, attachToParent));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
