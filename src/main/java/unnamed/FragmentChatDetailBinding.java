/*
 * Binds the chat detail screen. bind casts the view to its LinearLayout root, and the constructor
 * finds the header views, the list and two scroll cards under it. The scroll cards are nested
 * bindings, each built by HistoryScrollCardBinding.bind on its own included view, so their
 * children are reached through them rather than from this root.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.databinding.HistoryScrollCardBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_chat_detail (ChatDetailFragment). */
public final class FragmentChatDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout root;
    public final Button backButton;
    public final TextView dateText;
    public final ImageView creditsIcon;
    public final TextView creditsText;
    public final Button shareButton;
    public final RecyclerView recyclerView;
    public final HistoryScrollCardBinding scrollUpButton;
    public final HistoryScrollCardBinding scrollDownButton;

    private FragmentChatDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // root and getRoot() return the same LinearLayout; root is the public field, and rootView
        // backs the ViewBinding method.
        root = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        dateText = rootView.findViewById(R.id.dateText);
        creditsIcon = rootView.findViewById(R.id.creditsIcon);
        creditsText = rootView.findViewById(R.id.creditsText);
        shareButton = rootView.findViewById(R.id.shareButton);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Each call gets a separate view, so the up and down cards are distinct bindings even
        // though they share one binding class.
        scrollUpButton = HistoryScrollCardBinding.bind(rootView.findViewById(R.id.scrollUpButton));
        scrollDownButton = HistoryScrollCardBinding.bind(rootView.findViewById(R.id.scrollDownButton));
    }

    public static FragmentChatDetailBinding bind(View view) {
        return new FragmentChatDetailBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
