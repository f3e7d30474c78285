package unnamed;

/**
 * Popup callback of an action menu item view.
 */
public abstract class PopupCallback {
}
