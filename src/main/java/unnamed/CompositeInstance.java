/*
 * A plain holder that bundles four injected dependencies into one object whose fields cannot be
 * reassigned.
 */
package unnamed;

/**
 * What SwitchingProvider builds in its other case: four dependencies.
 */
public final class CompositeInstance {
    public final BaseComponent base;
    public final SharedComponent shared;
    public final ComponentStore store;
    public final ComponentSettings settings;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public CompositeInstance(BaseComponent base, SharedComponent shared, ComponentStore store, ComponentSettings settings) {
        this.base = base;
        this.shared = shared;
        this.store = store;
        this.settings = settings;
    }
}
