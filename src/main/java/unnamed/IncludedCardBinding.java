/*
 * Each binding holds the card and three of its children: inflate passes the inflated view to bind,
 * bind casts it to a card view, and the constructor finds the icon, name and banner children by id
 * once, so callers read fields instead of searching the view tree again.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/item_appfinity_app, a promoted app's card. */
public final class IncludedCardBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView appIcon;
    public final TextView appName;
    public final ImageView banner;

    private IncludedCardBinding(MaterialCardView root) {
        this.root = root;
        // A child id missing from the layout leaves its field null, because findViewById returns
        // null rather than throwing.
        appIcon = root.findViewById(R.id.appIcon);
        appName = root.findViewById(R.id.appName);
        banner = root.findViewById(R.id.banner);
    }

    public static IncludedCardBinding bind(View view) {
        // The cast throws ClassCastException when the given view is not a MaterialCardView.
        return new IncludedCardBinding((MaterialCardView) view);
    }

    public static IncludedCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_appfinity_app, parent, attachToParent));
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
