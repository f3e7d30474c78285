/*
 * Holds an owner and a list, and builds adapters by passing both to the owner's buildAdapter
 * together with each call's context and options. Disposal does nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class ListAdapterFactory implements AdapterFactory {
    public final AdapterOwner owner;
    public final ArrayList items;

    public ListAdapterFactory(AdapterOwner owner, ArrayList list) {
        this.owner = owner;
        this.items = list;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final ItemAdapter createAdapter(AdapterContext context, AdapterOptions options) {
        // The same list instance goes to every adapter built here.
        return owner.buildAdapter(context, options, items);
    }
}
