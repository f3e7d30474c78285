/*
 * Inflates the launch layout with no parent and caches its three logo ImageViews, giving callers a
 * detached LinearLayout root plus direct access to each logo.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/launch. */
public final class LaunchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView logoOne;
    public final ImageView logoTwo;
    public final ImageView logoThree;

    private LaunchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        logoOne = rootView.findViewById(R.id.logo_one);
        logoTwo = rootView.findViewById(R.id.logo_two);
        logoThree = rootView.findViewById(R.id.logo_three);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LaunchBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to generate layout params from, so the
        // root's own layout_ attributes are ignored until it is placed in a parent.
        return new LaunchBinding((LinearLayout) inflater.inflate(R.layout.launch, null, false));
    }
}
