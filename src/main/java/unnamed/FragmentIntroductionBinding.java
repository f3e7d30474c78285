/*
 * Binds the introduction screen's pager, its tab strip and the next button under a LinearLayout
 * root. inflate inflates the layout and hands the result to bind, which casts it before the
 * constructor looks up the three children.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/fragment_introduction. */
public final class FragmentIntroductionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton nextT;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    private FragmentIntroductionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        nextT = rootView.findViewById(R.id.nextT);
        // viewPager and tabLayout are only looked up; nothing here links the tabs to the pages.
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabLayout);
    }

    public static FragmentIntroductionBinding bind(View view) {
        return new FragmentIntroductionBinding((LinearLayout) view);
    }

    /**
     * With attachToParent false, inflate returns the inflated LinearLayout root, which is what
     * bind expects.
     */
    public static FragmentIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_introduction, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
