/*
 * Keeps a context and a platform ActionProvider, fixed at construction, for subclasses. The
 * subclasses say whether the item is visible and whether that overrides the item's own visibility,
 * build the action view for a menu item, and take a visibility callback.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

/**
 * Action provider that wraps a platform ActionProvider.
 */
public abstract class ActionProviderAdapter {
    public final Context context;
    public final ActionProvider innerProvider;

    public ActionProviderAdapter(Context context, ActionProvider innerProvider) {
        this.context = context;
        this.innerProvider = innerProvider;
    }

    public abstract boolean isVisible();

    public abstract View onCreateActionView(MenuItem menuItem);

    public abstract boolean overridesItemVisibility();

    public abstract void setCallback(VisibilityCallback callback);
}
