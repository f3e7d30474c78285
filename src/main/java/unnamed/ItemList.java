/*
 * Item collection contract exposing whether it is closed and its items.
 */
package unnamed;

import java.util.List;

public interface ItemList extends ClassifierBase, DeclarationBase, MemberBase, ParameterizedBase {
    public abstract boolean isClosed();

    public abstract List getItems();
}
