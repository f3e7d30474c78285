/*
 * Holds the settings screen's views from layout fragment_settings. bind takes an already inflated
 * LinearLayout root, and the constructor looks up the five buttons, the theme toggle group and the
 * list by id once. Nothing here inflates the layout, so that must happen before bind.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_settings (SettingsFragment). */
public final class FragmentSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton themeButton;
    public final ThemeToggleGroup toggleGroup;
    public final MaterialButton languageButton;
    public final MaterialButton notifyButton;
    public final MaterialButton sortButton;
    public final MaterialButton shareButton;
    public final RecyclerView list;

    private FragmentSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        themeButton = rootView.findViewById(R.id.themeButton);
        // findViewById's generic result is cast to the field's type at this assignment. The view
        // with id toggleGroup must therefore be a ThemeToggleGroup or a subclass of it, or a
        // ClassCastException is thrown here.
        toggleGroup = rootView.findViewById(R.id.toggleGroup);
        languageButton = rootView.findViewById(R.id.languageButton);
        notifyButton = rootView.findViewById(R.id.notifyButton);
        sortButton = rootView.findViewById(R.id.sortButton);
        shareButton = rootView.findViewById(R.id.shareButton);
        list = rootView.findViewById(R.id.list);
    }

    public static FragmentSettingsBinding bind(View view) {
        return new FragmentSettingsBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
