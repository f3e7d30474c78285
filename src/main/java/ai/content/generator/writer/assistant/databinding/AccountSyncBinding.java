/*
 * Holds the sync switch and the sign-in and sign-out buttons of the account_sync include, each
 * looked up once under the root that FragmentAccountBinding passes in.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/account_sync (FragmentAccountBinding.ls): the sign-in and sync panel. */
public final class AccountSyncBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat switchCompat;
    public final MaterialButton signInButton;
    public final MaterialButton signOutButton;

    /**
     * Each lookup searches only below rootView, so these ids must sit inside the include; a
     * missing id leaves its field null.
     */
    public AccountSyncBinding(LinearLayout rootView) {
        this.rootView = rootView;
        switchCompat = rootView.findViewById(R.id.switchCompat);
        signInButton = rootView.findViewById(R.id.signInButton);
        signOutButton = rootView.findViewById(R.id.signOutButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
