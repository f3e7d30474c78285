package unnamed;

/**
 * Menu whose list of visible items can be marked stale.
 */
public abstract class MenuModel {
    public boolean visibleItemsStale;

    public abstract void onItemsChanged(boolean structureChanged);
}
