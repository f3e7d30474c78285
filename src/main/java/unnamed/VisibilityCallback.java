package unnamed;

/**
 * Visibility listener of an action provider; target is the menu item it reports to.
 */
public class VisibilityCallback {
    public Object target;
}
