package unnamed;

/**
 * A registry of state entries (TaskRouter's default kinds): the entries in registration order, and
 * an EntryIndex over the keyed and nested ones. Every registry starts with DEFAULT_ENTRY.
 */
public interface EntrySource {
    StateEntry DEFAULT_ENTRY = new StateEntry() {
    };
}
