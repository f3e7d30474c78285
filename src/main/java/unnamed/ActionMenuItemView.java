package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Action menu item view with the popup callback, item invoker and item that a forwarding listener
 * reads.
 */
public class ActionMenuItemView extends View {
    public PopupCallback mPopupCallback;
    public MenuBuilder.ItemInvoker mItemInvoker;
    public MenuItemImpl mItemData;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
