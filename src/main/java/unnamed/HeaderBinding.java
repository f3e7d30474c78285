package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_credits_purchase_confirmation. */
public final class FragmentCreditsPurchaseConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView newCredits;
    public final TextView amountPurchased;
    public final Button continueToContent;

    private FragmentCreditsPurchaseConfirmationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        newCredits = rootView.findViewById(R.id.newCredits);
        amountPurchased = rootView.findViewById(R.id.amountPurchased);
        continueToContent = rootView.findViewById(R.id.continueToContent);
    }

    public static FragmentCreditsPurchaseConfirmationBinding bind(View view) {
        return new FragmentCreditsPurchaseConfirmationBinding((LinearLayout) view);
    }

    public static FragmentCreditsPurchaseConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_credits_purchase_confirmation, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
