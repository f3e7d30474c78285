/*
 * Wraps a layout whose root is a single TextView, so there are no child lookups; getRoot returns
 * that TextView for the caller to set text on, and bind throws ClassCastException for any other
 * view type.
 */
package ai.content.generator.writer.assistant.databinding;

import android.widget.TextView;
import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_write_chat_info. */
public final class FragmentWriteChatInfoBinding implements ViewBinding {
    private final TextView rootView;

    private FragmentWriteChatInfoBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static FragmentWriteChatInfoBinding bind(View view) {
        return new FragmentWriteChatInfoBinding((TextView) view);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
