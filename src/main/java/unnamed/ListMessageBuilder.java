/*
 * Collects a limit value and two lists, then produces vg3 messages from them. Merging copies in
 * the fields a message has set, and list contents are appended to what is already held. The
 * builder reuses incoming lists until it needs to append, and copies a list before the first
 * in-place write. buildPartial freezes the lists it hands out, so the next merge that appends
 * copies them again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends hk1 {
    /**
     * Bit 1 marks limit as set; bits 2 and 4 mark items and extras as private mutable copies that
     * may be appended to in place.
     */
    public int bitField;
    /**
     * The default 6 goes into every built message whether or not it was set; bit 1 only decides
     * the message's presence flag c.
     */
    public int limit = 6;
    public List items = Collections.emptyList();
    public List extras = Collections.emptyList();

    @Override
    public final g2 build() {
        // Throws az4 when the partial message is not initialized; otherwise returns the object
        // buildPartial made.
        vg3 vg = buildPartial();
        if (!vg.isInitialized())
            throw new az4();
        return vg;
    }

    @Override
    public final e2 mergeFrom(u80 u, j61 j)
            throws gz1 {
        // On a parse failure the exception carries the partly read message, and the finally block
        // still merges it before the exception propagates; on success the parsed message is merged
        // and this builder returned.
        vg3 vg = null;
        try {
            vg = (vg3) vg3.D.b(u, j);
            return this;
        } catch (gz1 e) {
            vg = (vg3) e.a;
            throw e;
        } finally {
            if (vg != null)
                mergeFromMessage(vg);
        }
    }

    @Override
    public final dk1 mergeFrom(qk1 qk) {
        mergeFromMessage((vg3) qk);
        return this;
    }

    @Override
    public final Object clone() {
        // The copy starts from a snapshot, and since buildPartial froze the lists, both builders
        // share them until one appends, which copies first.
        ListMessageBuilder builder = new ListMessageBuilder();
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    public final vg3 buildPartial() {
        // Example: bitField 3 (limit set, items copied) gives c = 1, wraps items as unmodifiable
        // and leaves bitField at 1, so the next append to items copies it again.
        vg3 vg = new vg3(this);
        int bits = bitField;
        int i = 1;
        if ((bits & 1) != 1)
            i = 0;
        vg.d = limit;
        if ((bits & 2) == 2) {
            items =
                    Collections.unmodifiableList(items);
            bitField =
                    (bitField & (~ 2));
        }
        vg.e = items;
        if ((bitField & 4) == 4) {
            extras = Collections.unmodifiableList(extras);
            bitField =
                    (bitField & (~ 4));
        }
        vg.n = extras;
        vg.c = i;
        return vg;
    }

    public final void mergeFromMessage(vg3 vg) {
        // Merging the vg3.C instance changes nothing.
        if (vg == vg3.C)
            return;
        if (((vg.c & 1) == 1)) {
            bitField =
                    (bitField | 1);
            limit = vg.d;
        }
        // An empty builder list just adopts the incoming list and clears its bit, so that list is
        // never written to; a non-empty one is copied once and its bit set before addAll.
        if (!vg.e.isEmpty()) {
            if (items.isEmpty()) {
                items = vg.e;
                bitField =
                        (bitField & (~ 2));
            } else {
                if ((bitField & 2) != 2) {
                    items = new ArrayList(items);
                    bitField =
                            (bitField | 2);
                }
                items.addAll(vg.e);
            }
        }
        if (!vg.n.isEmpty()) {
            if (extras.isEmpty()) {
                extras = vg.n;
                bitField =
                        (bitField & (~ 4));
            } else {
                if ((bitField & 4) != 4) {
                    extras = new ArrayList(extras);
                    bitField =
                            (bitField | 4);
                }
                extras.addAll(vg.n);
            }
        }
        d(vg);
        a = a.g(vg.b);
    }

}
