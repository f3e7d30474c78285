/*
 * List adapter for language rows. It inflates a row layout, binds each LanguageState to the row's
 * icons, card and name, and attaches listeners that carry the three handlers given at
 * construction. Row appearance depends on whether the language is downloaded, favorite or
 * selected, and on its translation service: GOOGLE_TRANSLATE rows show the download icon, while
 * OPEN_AI rows show the favorite icon and its touch area. Item changes are diffed through the
 * shared callback passed to the superclass.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import ai.content.generator.writer.assistant.R;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationItemAdapter extends DiffListAdapter {
    public static final LanguageDiffCallback DIFF_CALLBACK = new LanguageDiffCallback();
    public final ItemAction clickHandler;
    public final ItemAction favoriteHandler;
    public final ItemAction longClickHandler;

    /**
     * The three handlers are stored here and handed to every view holder made in
     * onCreateViewHolder.
     */
    public TranslationItemAdapter(LanguageAction clickHandler, LanguageAction favoriteHandler, LanguageAction longClickHandler) {
        super(DIFF_CALLBACK);
        this.clickHandler = clickHandler;
        this.favoriteHandler = favoriteHandler;
        this.longClickHandler = longClickHandler;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Object o = getItem(position);
        Intrinsics.checkNotNullExpressionValue(o, "getItem(...)");
        LanguageState languageState = (LanguageState) o;
        LanguageItemBinding binding = languageHolder.binding;
        Context context = binding.root.getContext();
        binding.nameText.setText(DisplayText.format(languageState.getDisplayName()));
        // A language that is not downloaded has its download icon drawn at 0.33 opacity instead of
        // full.
        float f = languageState.isDownloaded() ? 1.0f : 0.33f;
        ImageView imageView = binding.downloadIcon;
        imageView.setAlpha(f);
        boolean downloaded = languageState.isDownloaded();
        Intrinsics.checkNotNull(context);
        int iconColor;
        // Downloaded icons use a fixed color resource; others use a theme attribute resolved
        // against the row's context.
        if (downloaded) {
            iconColor = ContextColors.getColor(context, 2131099770);
        } else {
            iconColor = ThemeColors.resolveColor(context, 2130968867);
        }
        int iconRes;
        if (languageState.isDownloaded()) {
            iconRes = 2131231133;
        } else {
            iconRes = 2131231154;
        }
        // This one theme attribute serves both the tint of a non-favorite icon and the stroke of
        // an unselected card.
        int defaultColorAttr = 2130969008;
        int favoriteColorAttr;
        if (languageState.isFavorite()) {
            favoriteColorAttr = 2130968885;
        } else {
            favoriteColorAttr = defaultColorAttr;
        }
        int favoriteColor = ThemeColors.resolveColor(context, favoriteColorAttr);
        binding.favoriteIcon.setColorFilter(favoriteColor);
        imageView.setColorFilter(iconColor);
        imageView.setImageResource(iconRes);
        int visibility;
        // visibility is reused for three views; 0 and 8 are View.VISIBLE and View.GONE, so a row
        // whose service is neither source hides the download icon, the favorite icon and its touch
        // area.
        if (languageState.getService() == TranslationSource.GOOGLE_TRANSLATE) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        imageView.setVisibility(visibility);
        if (languageState.getService() == TranslationSource.OPEN_AI) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        binding.favoriteIcon.setVisibility(visibility);
        View view = binding.touchAreaFavorite;
        Intrinsics.checkNotNullExpressionValue(view, "touchAreaFavorite");
        if (languageState.getService() == TranslationSource.OPEN_AI) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
        int strokeColorAttr;
        // Selection changes both the stroke color and the stroke width; the width dimension is
        // truncated to whole pixels by the int cast.
        if (languageState.isSelected()) {
            strokeColorAttr = R.attr.colorPrimary;
        } else {
            strokeColorAttr = defaultColorAttr;
        }
        int strokeWidthRes;
        if (languageState.isSelected()) {
            strokeWidthRes = 2131165340;
        } else {
            strokeWidthRes = 2131165281;
        }
        MaterialCardView materialCardView = binding.card;
        materialCardView.setStrokeColor(ThemeColors.resolveColor(context, strokeColorAttr));
        materialCardView.setStrokeWidth((int) context.getResources().getDimension(strokeWidthRes));
        // The name and favorite-area listeners are the same class and differ only in their last
        // argument, 0 here and 1 below.
        binding.nameText.setOnClickListener(new LanguageClickListener(languageHolder, languageState, 0));
        // A long click is attached only to downloaded GOOGLE_TRANSLATE items; a recycled row first
        // drops the one of the item it showed before.
        binding.nameText.setOnLongClickListener(null);
        if (languageState.getService() == TranslationSource.GOOGLE_TRANSLATE) {
            if (languageState.isDownloaded()) {
                binding.nameText.setOnLongClickListener(new ItemLongClickListener(languageHolder, languageState, 1));
            }
        }
        binding.touchAreaFavorite.setOnClickListener(new LanguageClickListener(languageHolder, languageState, 1));
        // Favorite state picks between two icon images here, separately from the tint chosen
        // above.
        if (languageState.isFavorite()) {
            iconRes = 2131231160;
        } else {
            iconRes = 2131231159;
        }
        binding.favoriteIcon.setImageResource(iconRes);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to the parent, leaving the attaching to
        // RecyclerView.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131558510, parent, false);
        // i tracks the ID being looked up, so when a child is missing the exception names that
        // exact view's resource.
        int i = 2131362109;
        ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362109);
        if (downloadIcon != null) {
            i = 2131362153;
            ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362153);
            if (favoriteIcon != null) {
                i = 2131362267;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131362267);
                if (card != null) {
                    i = 2131362268;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362268);
                    if (nameText != null) {
                        i = 2131362707;
                        View touchAreaFavorite = ViewBindings.findChildViewById(viewInflate, 2131362707);
                        if (touchAreaFavorite != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // must be one.
                            LanguageItemBinding binding = new LanguageItemBinding((ConstraintLayout) viewInflate, downloadIcon, favoriteIcon, card, nameText, touchAreaFavorite);
                            return new LanguageViewHolder(binding, this.clickHandler, this.favoriteHandler, this.longClickHandler);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required child views is absent from the inflated
        // layout.
        String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
