/*
 * Creates item adapters from a context and options; dispose releases the factory.
 */
package unnamed;

/**
 * Creates item adapters.
 */
public interface AdapterFactory {
    void dispose();

    ItemAdapter createAdapter(AdapterContext context, AdapterOptions options);
}
