/*
 * Holds a context and three dependencies in public final fields. The constructor sets each field
 * once and nothing reassigns it, so holders read them directly.
 */
package unnamed;

import android.content.Context;

/**
 * What SwitchingProvider case 0 builds: a context and three dependencies.
 */
public final class ContextInstance {
    public final Context context;
    public final SharedComponent shared;
    public final ContextStore store;
    public final ContextSettings settings;

    public ContextInstance(Context context, SharedComponent shared, ContextStore store, ContextSettings settings) {
        this.context = context;
        this.shared = shared;
        this.store = store;
        this.settings = settings;
    }
}
