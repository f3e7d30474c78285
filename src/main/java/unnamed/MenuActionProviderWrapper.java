/*
 * Wraps a platform ActionProvider, forwarding visibility and action view queries to it, and turns
 * its visibility change events into a refresh of the menu that owns the item.
 */
package unnamed;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public final class MenuActionProviderWrapper extends ActionProviderAdapter implements ActionProvider.VisibilityListener {
    public VisibilityCallback callback;

    @Override
    public final boolean isVisible() {
        return this.innerProvider.isVisible();
    }

    @Override
    public final View onCreateActionView(MenuItem menuItem) {
        return this.innerProvider.onCreateActionView(menuItem);
    }

    @Override
    public final boolean overridesItemVisibility() {
        return this.innerProvider.overridesItemVisibility();
    }

    /**
     * Registering a callback also makes this wrapper the inner provider's visibility listener, so
     * change events reach the menu only after this call.
     */
    @Override
    public final void setCallback(VisibilityCallback callback) {
        this.callback = callback;
        this.innerProvider.setVisibilityListener(this);
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean z) {
        VisibilityCallback callback = this.callback;
        if (callback != null) {
            MenuEntry entry = (MenuEntry) callback.target;
            MenuModel menu = entry.menu;
            // The cached visible items are marked stale before the change notice, so the menu
            // recomputes them; the new visibility flag itself is not read.
            menu.visibleItemsStale = true;
            menu.onItemsChanged(true);
        }
    }

    protected MenuActionProviderWrapper() {
        super(null, null);
    }
}
