/*
 * Binds the chat tab's layout: the recent-chats block (title, new-chat button and scrolling list)
 * and the container that ChatFragment fills with the conversation fragment.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_chat. */
public final class FragmentChatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout recentChatsLayout;
    public final TextView recentChatsTitle;
    public final Button newChatButton;
    public final ScrollView recentChatsScroll;
    /**
     * ChatFragment clears and refills this list with one TextView row per stored conversation.
     */
    public final LinearLayout recentChats;
    /**
     * ChatFragment places and finds its child fragment by R.id.chattingContainer, so this field is
     * only a direct handle on that container.
     */
    public final FrameLayout chattingContainer;

    public FragmentChatBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recentChatsLayout = rootView.findViewById(R.id.recentChatsLayout);
        recentChatsTitle = rootView.findViewById(R.id.recentChatsTitle);
        newChatButton = rootView.findViewById(R.id.newChatButton);
        recentChatsScroll = rootView.findViewById(R.id.recentChatsScroll);
        recentChats = rootView.findViewById(R.id.recentChats);
        chattingContainer = rootView.findViewById(R.id.chattingContainer);
    }

    public static FragmentChatBinding bind(View view) {
        return new FragmentChatBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
