/*
 * Wraps the account_info include's root LinearLayout, which FragmentAccountBinding finds under
 * R.id.infoLayout and passes in; no child views are looked up.
 */
package ai.content.generator.writer.assistant.databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/account_info (FragmentAccountBinding.infoLayout). */
public final class AccountInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public AccountInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
