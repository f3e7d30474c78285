/*
 * Strict-mode Violation raised for a Fragment, with text that depends on which constructor is
 * used. One constructor reports reuse of a fragment under a previous ID. The other reports adding
 * a fragment to a container, and its action code picks between two wordings.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class FragmentAddException extends Violation {

    public FragmentAddException(Fragment fragmentHost, String str) {
        super(fragmentHost, reuseMessage(fragmentHost, str));
    }

    public FragmentAddException(Fragment fragmentHost, ViewGroup addingToContainer, int action) {
        super(fragmentHost, addMessage(fragmentHost, addingToContainer, action));
    }

    private static String reuseMessage(Fragment fragmentHost, String str) {
        return "Attempting to reuse fragment " + fragmentHost + " with previous ID " + str;
    }

    private static String addMessage(Fragment fragmentHost, ViewGroup viewGroup, int i) {
        // Only action 1 produces the "not a FragmentContainerView" message. Every other value, for
        // example 0 or 2, gets the <fragment> tag message.
        if (i != 1) {
            return "Attempting to use <fragment> tag to add fragment " + fragmentHost + " to container " + viewGroup;
        }
        StringBuilder sb = new StringBuilder("Attempting to add fragment ");
        sb.append(fragmentHost);
        sb.append(" to container ");
        sb.append(viewGroup);
        sb.append(" which is not a FragmentContainerView");
        return sb.toString();
    }
}
