/*
 * Passes each menu click to the delegate listener after running the item through the transformer's
 * wrap method, and returns the delegate's result as the handled flag.
 */
package unnamed;

import android.view.MenuItem;

public final class TransformingMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItemWrapper transformer;
    public final MenuItem.OnMenuItemClickListener delegate;

    public TransformingMenuItemClickListener(MenuItemWrapper wrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.transformer = wrapper;
        this.delegate = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The delegate sees only the wrapped item, never the original one.
        return this.delegate.onMenuItemClick(this.transformer.wrap(menuItem));
    }
}
