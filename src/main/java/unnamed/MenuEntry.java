package unnamed;

/**
 * Menu item and the menu that holds it.
 */
public class MenuEntry {
    public MenuModel menu;
}
