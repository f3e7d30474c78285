package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemWrapper extends TouchForwarder {
    public final ActionMenuItemView view;

    public ActionMenuItemWrapper(ActionMenuItemView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final Icon getMenuIcon() {
        // A null at any step of the chain yields a null icon.
        ItemData itemData = this.view.mPopupCallback;
        IconHolder iconHolder = null;
        if (itemData != null) {
            MenuData menuData = ((ItemWrapper) itemData).presenter.popup;
            if (menuData != null) {
                iconHolder = menuData.getIconHolder();
            }
        }
        return iconHolder;
    }

    @Override
    public final boolean isIconVisible() {
        ActionMenuItemView actionMenuItemView = this.view;
        Invoker invoker = actionMenuItemView.mItemInvoker;
        boolean z = false;
        if (invoker != null && invoker.invoke(actionMenuItemView.mItemData)) {
            Icon icon = getMenuIcon();
            if (icon != null && icon.isVisible()) {
                z = true;
            }
        }
        return z;
    }
}
