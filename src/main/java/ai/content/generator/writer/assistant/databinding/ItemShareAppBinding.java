/*
 * Binds a share-app list item whose root is a MaterialCardView holding an app icon and name; the
 * only way to build it is inflate, which inflates unattached and optionally adds the card to
 * parent.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/item_share_app. */
public final class ItemShareAppBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView root;
    public final ImageView appIcon;
    public final TextView appName;

    private ItemShareAppBinding(MaterialCardView rootView) {
        this.rootView = rootView;
        // root and rootView reference the same card, so the public field and getRoot always agree.
        root = rootView;
        appIcon = rootView.findViewById(R.id.appIcon);
        appName = rootView.findViewById(R.id.appName);
    }

    public static ItemShareAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Casts the inflated root to MaterialCardView, so the layout's top element must be one.
        MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.item_share_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemShareAppBinding(root);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
