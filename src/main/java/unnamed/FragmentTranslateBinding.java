/*
 * Binds layout fragment_translate and, by extending wg1, hands the service icon and the translate
 * button to the superclass constructor before any of its own fields are set. rootView and
 * rootLayout refer to the same LinearLayout, and the other views are looked up once by id.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_translate (TranslateFragment); as a wg1 it gives BranchedCallback kind 8 the icon and the translate button. */
public final class FragmentTranslateBinding extends wg1 implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final ImageView serviceIcon;
    public final MaterialButton messageButton;
    public final MaterialButton buttonLanguagePicker;
    public final RecyclerView recyclerView;
    public final MaterialButton translateButton;

    private FragmentTranslateBinding(LinearLayout rootView) {
        // super must run first, so these two views are looked up inline from the constructor
        // argument, because this.rootView is not yet assigned.
        super(rootView.findViewById(R.id.serviceIcon), rootView.findViewById(R.id.translateButton));
        this.rootView = rootView;
        rootLayout = rootView;
        // serviceIcon and translateButton are filled from inherited fields instead of a second
        // lookup. The cast on e throws ClassCastException if what it holds is not a
        // MaterialButton.
        serviceIcon = c;
        messageButton = rootView.findViewById(R.id.messageButton);
        buttonLanguagePicker = rootView.findViewById(R.id.buttonLanguagePicker);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        translateButton = (MaterialButton) e;
    }

    public static FragmentTranslateBinding bind(View view) {
        return new FragmentTranslateBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
