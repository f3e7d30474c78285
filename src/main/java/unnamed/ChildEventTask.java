/*
 * Runnable that carries one Firebase child event (the producer scope, the snapshot and the child
 * key) and, when run, hands all three to one of six static handlers chosen by kind. Kinds 0 to 2
 * go to ChildEventsListener and the rest go to KtxChildEventsListener.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChildEventTask implements Runnable {
    public final ProducerScope producer;
    public final DataSnapshot snapshot;
    public final String childKey;
    /**
     * Selects the handler in run, where 3 and 4 have their own cases and every other value,
     * including negatives and anything above 5, reaches the default KtxChildEventsListener.a
     * branch.
     */
    public final int kind;

    public ChildEventTask(ProducerScope producer, DataSnapshot snapshot, String childKey, int kind) {
        this.kind = kind;
        this.producer = producer;
        this.snapshot = snapshot;
        this.childKey = childKey;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ProducerScope producer = this.producer;
        String childKey = this.childKey;
        DataSnapshot snapshot = this.snapshot;
        // Each case returns right after its call, so exactly one handler sees the event.
        switch (kind) {
            case 0:
                ChildEventsListener.c(producer, snapshot, childKey);
                return;
            case 1:
                ChildEventsListener.a(producer, snapshot, childKey);
                return;
            case 2:
                ChildEventsListener.d(producer, snapshot, childKey);
                return;
            case 3:
                KtxChildEventsListener.c(producer, snapshot, childKey);
                return;
            case 4:
                KtxChildEventsListener.b(producer, snapshot, childKey);
                return;
            default:
                KtxChildEventsListener.a(producer, snapshot, childKey);
        }
    }
}
