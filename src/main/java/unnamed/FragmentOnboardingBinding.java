/*
 * Binds layout fragment_onboarding. Whether reached through inflate or bind, the constructor casts
 * the root to LinearLayout and resolves the pager, the tab strip and the card by id once, keeping
 * them in final fields for the screen to read.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/fragment_onboarding. */
public final class FragmentOnboardingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialCardView card;

    private FragmentOnboardingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        pager = rootView.findViewById(R.id.pager);
        tabs = rootView.findViewById(R.id.tabs);
        card = rootView.findViewById(R.id.card);
    }

    /**
     * Throws ClassCastException when view is not a LinearLayout. The view must be the layout's
     * root, or at least hold these ids, for the fields to be non-null.
     */
    public static FragmentOnboardingBinding bind(View view) {
        return new FragmentOnboardingBinding((LinearLayout) view);
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true makes inflate return parent, so parent is what then gets cast and
        // searched.
        return bind(inflater.inflate(R.layout.fragment_onboarding, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
