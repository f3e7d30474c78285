package unnamed;

import android.view.MenuItem;

/**
 * Wraps a framework menu item.
 */
public interface MenuItemWrapper {
    MenuItem wrap(MenuItem menuItem);
}
