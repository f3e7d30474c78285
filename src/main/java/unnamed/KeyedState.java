package unnamed;

/**
 * State kept for one key of a KeyedStateStore.
 */
public final class KeyedState {
}
