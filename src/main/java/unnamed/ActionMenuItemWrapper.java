/*
 * Forwards a drag that starts on an action menu item view into that item's popup menu. getPopup
 * reaches the popup through the view's popup callback, cast to ItemWrapper, and then its
 * presenter's MenuPopupHelper. onForwardingStarted invokes the item first, then reports whether
 * that popup is now showing.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

public final class ActionMenuItemWrapper extends ForwardingListener {
    public final ActionMenuItemView view;

    public ActionMenuItemWrapper(ActionMenuItemView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final ShowableListMenu getPopup() {
        // A callback of a type other than ItemWrapper fails the cast with ClassCastException,
        // while a null callback or null popup helper makes this return null.
        PopupCallback itemData = this.view.mPopupCallback;
        ShowableListMenu iconHolder = null;
        if (itemData != null) {
            MenuPopupHelper menuData = ((ItemWrapper) itemData).presenter.popup;
            if (menuData != null) {
                iconHolder = menuData.getPopup();
            }
        }
        return iconHolder;
    }

    @Override
    public final boolean onForwardingStarted() {
        ActionMenuItemView actionMenuItemView = this.view;
        MenuBuilder.ItemInvoker invoker = actionMenuItemView.mItemInvoker;
        boolean z = false;
        if (invoker != null && invoker.invokeItem(actionMenuItemView.mItemData)) {
            ShowableListMenu icon = getPopup();
            if (icon != null && icon.isShowing()) {
                z = true;
            }
        }
        return z;
    }
}
