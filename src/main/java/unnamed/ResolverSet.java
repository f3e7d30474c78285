/*
 * Holds the storage, the resolvers and the initializer resolver given at construction; storage is
 * reached only through storage(), the other two as public fields.
 */
package unnamed;

/** The components Java resolution uses (kotlin-reflect JavaResolverComponents). */
public final class ResolverSet {
    private final Storage storage;
    /**
     * Typed as Object, so users must cast it.
     */
    public final Object resolvers;
    public final InitializerResolver initializerResolver;

    public ResolverSet(Storage storage, Object resolvers, InitializerResolver initializerResolver) {
        this.storage = storage;
        this.resolvers = resolvers;
        this.initializerResolver = initializerResolver;
    }

    public Storage storage() {
        return storage;
    }
}
