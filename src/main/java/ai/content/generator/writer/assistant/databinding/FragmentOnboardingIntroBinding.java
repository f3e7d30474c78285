/*
 * Gives the onboarding intro screen typed access to its RecyclerView and MaterialButton, either by
 * inflating the layout through inflate or by wrapping an already inflated root with bind.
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

/** View binding of layout/fragment_onboarding_intro. */
public final class FragmentOnboardingIntroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialButton button;

    private FragmentOnboardingIntroBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        button = rootView.findViewById(R.id.button);
    }

    public static FragmentOnboardingIntroBinding bind(View view) {
        return new FragmentOnboardingIntroBinding((LinearLayout) view);
    }

    /**
     * With attachToParent false the inflater returns the layout's own LinearLayout, which bind
     * then wraps, and parent only supplies the root's layout params.
     */
    public static FragmentOnboardingIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_onboarding_intro, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
