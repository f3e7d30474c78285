/*
 * Binds the account screen's scroll view and gives typed access to its views: the loading
 * animation, the profile picture or initials, the titles, the credit card, the two includes
 * wrapped as their own bindings, and the action buttons and rows. inflate creates the view and
 * hands it to bind, which casts it and runs the constructor, where every lookup happens once.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/fragment_account (with its includes account_info and account_sync). */
public final class FragmentAccountBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LottieAnimationView loadingLottieAnim;
    public final MaterialCardView profileImageCard;
    public final ImageView profileImage;
    public final TextView initials;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialCardView creditCard;
    public final TextView creditsText;
    public final AccountInfoBinding infoLayout;
    public final MaterialButton googleButton;
    public final TextView accountLayout;
    /**
     * The sync panel's switch and buttons are reached through this nested binding, which searches
     * only inside the view found under R.id.ls.
     */
    public final AccountSyncBinding ls;
    public final MaterialButton logOutButton;
    public final MaterialButton deleteAccountButton;
    public final MaterialButton doneButton;
    public final LinearLayout pullOutLayout;
    public final LinearLayout donate;
    public final LinearLayout privacyLayout;
    public final LinearLayout remove;

    private FragmentAccountBinding(ScrollView rootView) {
        this.rootView = rootView;
        loadingLottieAnim = rootView.findViewById(R.id.loadingLottieAnim);
        profileImageCard = rootView.findViewById(R.id.profileImageCard);
        profileImage = rootView.findViewById(R.id.profileImage);
        initials = rootView.findViewById(R.id.initials);
        titleText = rootView.findViewById(R.id.titleText);
        subtitleText = rootView.findViewById(R.id.subtitleText);
        creditCard = rootView.findViewById(R.id.creditCard);
        creditsText = rootView.findViewById(R.id.creditsText);
        // If R.id.infoLayout is missing, findViewById returns null and the nested binding holds a
        // null root rather than failing here.
        infoLayout = new AccountInfoBinding((LinearLayout) rootView.findViewById(R.id.infoLayout));
        googleButton = rootView.findViewById(R.id.googleButton);
        accountLayout = rootView.findViewById(R.id.accountLayout);
        ls = new AccountSyncBinding((LinearLayout) rootView.findViewById(R.id.ls));
        logOutButton = rootView.findViewById(R.id.logOutButton);
        deleteAccountButton = rootView.findViewById(R.id.deleteAccountButton);
        doneButton = rootView.findViewById(R.id.doneButton);
        pullOutLayout = rootView.findViewById(R.id.pullOutLayout);
        donate = rootView.findViewById(R.id.donate);
        privacyLayout = rootView.findViewById(R.id.privacyLayout);
        remove = rootView.findViewById(R.id.remove);
    }

    /**
     * Throws ClassCastException unless the given view is the layout's ScrollView root.
     */
    public static FragmentAccountBinding bind(View rootView) {
        return new FragmentAccountBinding((ScrollView) rootView);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's LayoutParams
        // from the parent, while the adding is left to the next step.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        // When attachToParent is true, parent must be non-null for this add.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
