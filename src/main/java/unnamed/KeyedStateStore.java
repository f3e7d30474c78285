/*
 * Creates one KeyedState per int key on first request and keeps it in a SparseArray, returning the
 * same instance on later lookups of that key.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyedStateStore {
    public final SparseArray states = new SparseArray();
    public int revision;

    public KeyedStateStore() {
        this.revision = 0;
    }

    public final KeyedState getOrCreate(int key) {
        KeyedState state = (KeyedState) this.states.get(key);
        if (state == null) {
            state = new KeyedState();
            this.states.put(key, state);
        }

        return state;
    }
}
