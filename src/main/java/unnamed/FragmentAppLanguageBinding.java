/*
 * Binds the app-language screen's views: bind casts the given view to the LinearLayout root, and
 * the private constructor looks up the list and the close button under it once, so the fields
 * never change afterwards.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_app_language (AppLanguageFragment). */
public final class FragmentAppLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvAppLanguage;
    public final MaterialButton btnClose;

    private FragmentAppLanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout does not contain, so a field can be null.
        rvAppLanguage = rootView.findViewById(R.id.rvAppLanguage);
        btnClose = rootView.findViewById(R.id.btnClose);
    }

    /**
     * Throws ClassCastException if view is not a LinearLayout.
     */
    public static FragmentAppLanguageBinding bind(View view) {
        return new FragmentAppLanguageBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
