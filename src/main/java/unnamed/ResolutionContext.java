package unnamed;

/** The context lazy Java scopes resolve in (kotlin-reflect LazyJavaResolverContext). */
public final class ResolutionContext {
    public final ResolverSet components;

    public ResolutionContext(ResolverSet components) {
        this.components = components;
    }
}
