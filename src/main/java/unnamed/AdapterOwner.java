package unnamed;

import java.util.ArrayList;

/**
 * Builds an item adapter for a list of items.
 */
public interface AdapterOwner {
    ItemAdapter buildAdapter(AdapterContext context, AdapterOptions options, ArrayList items);
}
