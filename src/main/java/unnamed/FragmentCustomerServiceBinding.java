/*
 * Binds a contact form's views under its FrameLayout root: two lists (topics and attachments), two
 * editable fields, buttons to attach, remove, send, go back and close, and a progress bar. inflate
 * inflates the layout and passes the result to bind, which casts it. The private constructor then
 * looks up all twelve child views once, so the fields are fixed for the binding's life.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_customer_service. */
public final class FragmentCustomerServiceBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button attachButton;
    public final RecyclerView attachmentList;
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final TextView contactEmailText;
    public final EditText googlePlayOrderNumb;
    public final ProgressBar loadingView;
    public final Button removeAttachmentButton;
    public final Button sendButton;
    public final RecyclerView topicList;
    public final TextView userName;
    public final EditText userText;

    /**
     * Every lookup searches the whole tree under rootView and yields null for an id the layout
     * lacks, so each field depends on the layout containing that id.
     */
    private FragmentCustomerServiceBinding(FrameLayout rootView) {
        this.rootView = rootView;
        attachButton = rootView.findViewById(R.id.attachButton);
        attachmentList = rootView.findViewById(R.id.attachmentList);
        backButton = rootView.findViewById(R.id.backButton);
        closeButton = rootView.findViewById(R.id.closeButton);
        contactEmailText = rootView.findViewById(R.id.contactEmailText);
        googlePlayOrderNumb = rootView.findViewById(R.id.googlePlayOrderNumb);
        loadingView = rootView.findViewById(R.id.loadingView);
        removeAttachmentButton = rootView.findViewById(R.id.removeAttachmentButton);
        sendButton = rootView.findViewById(R.id.sendButton);
        topicList = rootView.findViewById(R.id.topicList);
        userName = rootView.findViewById(R.id.userName);
        userText = rootView.findViewById(R.id.userText);
    }

    /**
     * A view that is not a FrameLayout fails the cast with ClassCastException.
     */
    public static FragmentCustomerServiceBinding bind(View view) {
        return new FragmentCustomerServiceBinding((FrameLayout) view);
    }

    /**
     * With attachToParent false, the inflated FrameLayout root is what reaches bind.
     */
    public static FragmentCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_customer_service, parent, attachToParent));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
