/*
 * Binds the credits screen in two layers. The constructor first passes 26 arguments to the be1
 * superclass, some views wrapped in ei2 or tx0, and then fills its own public fields. Several
 * views (rvOffers, balanceText, loginButton, headlineText) are looked up for both layers;
 * findViewById returns the same objects, so both point at one view. bind casts to the
 * ConstraintLayout root, inflate feeds bind, and the nested ProductCard, Section and Feature
 * holders wrap sub-views found under the root.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout/fragment_credits; as be1 it holds the views the first commit's state
 * renderer (BranchedCallback kind 1) sets.
 */
public final class FragmentCreditsBinding extends be1 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgClose;
    public final TextView headlineText;
    public final TextView balanceText;
    public final Button loginButton;
    public final RecyclerView rvOffers;
    public final ProductCard cvProduct;
    public final Section creditsFeatures;
    public final Feature featureFirst;
    public final Feature featureSecond;
    public final Feature featureThird;
    public final RecyclerView rvProducts;
    public final RecyclerView rvMustRead;
    public final Button btnTerms;
    public final Button btnPrivacy;
    public final Guideline guideline;

    private FragmentCreditsBinding(ConstraintLayout rootView) {
        // super must be the first statement, so these lookups use the constructor parameter,
        // before rootView is set. The arguments are positional: reordering them hands views to the
        // wrong be1 parameters, and the compiler only catches that when their types differ.
        super(rootView.findViewById(R.id.arrow), rootView.findViewById(R.id.buyButtonText),
                rootView.findViewById(R.id.buyButtonBackground), rootView.findViewById(R.id.buyButton),
                new ei2(rootView.findViewById(R.id.licenseCard)), rootView.findViewById(R.id.creditInfoCard),
                rootView.findViewById(R.id.rvOffers), rootView.findViewById(R.id.balanceText),
                new tx0(rootView.findViewById(R.id.firstLayout)), new tx0(rootView.findViewById(R.id.secondLayout)),
                new tx0(rootView.findViewById(R.id.offersCard)), rootView.findViewById(R.id.faqList),
                rootView.findViewById(R.id.googlePlayConnectedText), new ei2(rootView.findViewById(R.id.offersLoadedCard)),
                rootView.findViewById(R.id.googlePlayIcon), rootView.findViewById(R.id.hushPitchPoints),
                rootView.findViewById(R.id.info), rootView.findViewById(R.id.licenseContent),
                rootView.findViewById(R.id.loadingGooglePlayAnim), rootView.findViewById(R.id.loadingText),
                rootView.findViewById(R.id.loginButton), rootView.findViewById(R.id.subtitleText),
                new ei2(rootView.findViewById(R.id.firstCard)), new ei2(rootView.findViewById(R.id.secondCard)),
                rootView.findViewById(R.id.headlineText), rootView.findViewById(R.id.womanWithPhone));
        this.rootView = rootView;
        imgClose = rootView.findViewById(R.id.imgClose);
        headlineText = rootView.findViewById(R.id.headlineText);
        balanceText = rootView.findViewById(R.id.balanceText);
        loginButton = rootView.findViewById(R.id.loginButton);
        rvOffers = rootView.findViewById(R.id.rvOffers);
        // The view must be a MaterialCardView; the cast inserted for findViewById's generic result
        // throws ClassCastException here otherwise.
        cvProduct = new ProductCard(rootView.findViewById(R.id.cvProduct));
        creditsFeatures = new Section(rootView.findViewById(R.id.creditsFeatures));
        // The three Feature holders sit over separate included rows. Each looks up its own
        // tvFeature inside its row, so the same id is found three times without clashing.
        featureFirst = new Feature(rootView.findViewById(R.id.featureFirst));
        featureSecond = new Feature(rootView.findViewById(R.id.featureSecond));
        featureThird = new Feature(rootView.findViewById(R.id.featureThird));
        rvProducts = rootView.findViewById(R.id.rvProducts);
        rvMustRead = rootView.findViewById(R.id.rvMustRead);
        btnTerms = rootView.findViewById(R.id.btnTerms);
        btnPrivacy = rootView.findViewById(R.id.btnPrivacy);
        guideline = rootView.findViewById(R.id.guideline);
    }

    public static FragmentCreditsBinding bind(View view) {
        return new FragmentCreditsBinding((ConstraintLayout) view);
    }

    /**
     * With attachToParent false, inflate returns the layout's ConstraintLayout root for bind to
     * cast.
     */
    public static FragmentCreditsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_credits, parent, attachToParent));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The product card. */
    public static final class ProductCard {
        public final MaterialCardView cvProduct;

        ProductCard(MaterialCardView cvProduct) {
            this.cvProduct = cvProduct;
        }
    }

    /** A section of the screen. */
    public static final class Section {
        /**
         * Keeps the included view as a plain View, so callers read its children through it
         * themselves.
         */
        public final View root;

        Section(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    /** One feature row. */
    public static final class Feature {
        public final TextView tvFeature;

        /**
         * Only the tvFeature child is kept; the row's root view itself is not stored.
         */
        Feature(View root) {
            tvFeature = root.findViewById(R.id.tvFeature);
        }
    }
}
