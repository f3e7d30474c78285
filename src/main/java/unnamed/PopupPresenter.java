package unnamed;

import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Menu presenter state: the submenu popup it shows, or null.
 */
public class PopupPresenter {
    public MenuPopupHelper popup;
}
