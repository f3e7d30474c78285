package unnamed;

/**
 * Popup callback that reaches the popup through its presenter.
 */
public class ItemWrapper extends PopupCallback {
    public final PopupPresenter presenter;

    public ItemWrapper(PopupPresenter presenter) {
        this.presenter = presenter;
    }
}
