package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_share (ShareFragment). */
public final class FragmentShareBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final RecyclerView appList;
    public final Button primaryButton;
    public final Button secondaryButton;

    private FragmentShareBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleText = rootView.findViewById(R.id.titleText);
        appList = rootView.findViewById(R.id.appList);
        primaryButton = rootView.findViewById(R.id.primaryButton);
        secondaryButton = rootView.findViewById(R.id.secondaryButton);
    }

    public static FragmentShareBinding bind(View view) {
        return new FragmentShareBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
