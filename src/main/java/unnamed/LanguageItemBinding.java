/*
 * Holds the views of one inflated language_item row so the row can be filled without searching its
 * view tree; getRoot returns the ConstraintLayout that LanguageViewHolder hands to RecyclerView as
 * its item view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/language_item, one language of the translate sheet (TranslationItemAdapter inflates it). */
public final class LanguageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView downloadIcon;
    public final ImageView favoriteIcon;
    public final MaterialCardView card;
    public final TextView nameText;
    public final View touchAreaFavorite;

    /**
     * Stores the views as given, with no lookup or null check, so the caller must pass views taken
     * from the same inflated row.
     */
    public LanguageItemBinding(ConstraintLayout root, ImageView downloadIcon, ImageView favoriteIcon, MaterialCardView card, TextView nameText, View touchAreaFavorite) {
        this.root = root;
        this.downloadIcon = downloadIcon;
        this.favoriteIcon = favoriteIcon;
        this.card = card;
        this.nameText = nameText;
        this.touchAreaFavorite = touchAreaFavorite;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
