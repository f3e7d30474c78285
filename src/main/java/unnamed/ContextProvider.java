package unnamed;

import android.content.Context;

/**
 * The provider of the application context in a library's internal Dagger component.
 */
public interface ContextProvider {
    Context getContext();
}
