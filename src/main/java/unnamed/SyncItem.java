/*
 * Holds the editable fields of one record that belongs to a SyncStore and is identified by a
 * non-empty key, and tracks whether any field has changed. Every method passes the store's current
 * session to SyncStore.requireSession and calls ensureOpen on it before reading or writing a
 * field. Setters mark the item dirty when the new value differs from the stored one, and nothing
 * in this class resets dirty to false. setTitle and setContent turn an empty string into null,
 * while the other string setters store it as given.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class SyncItem {
    public final SyncStore store;
    public final String key;

    /**
     * Set to true by any setter that changes a value, and kept true afterwards. A setter that
     * stores an equal value leaves it as it was.
     */
    public boolean dirty;
    public long count;
    public boolean enabled;
    public long offset;
    public long priority;
    public long rank;
    public long position;
    public long duration;
    public String name;
    public long revision;
    public boolean locked;
    public long sequence;
    public long limit;
    public long cursor;
    public long version;
    /**
     * Holds a private copy made in setItems, so later changes to the caller's list do not reach
     * it.
     */
    public ArrayList items;
    public String content;
    public long weight;
    public String label;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean flag;
    public String subtitle;
    public String pendingText;
    public long interval;
    public boolean active;
    public long total;
    public String title;
    public String description;
    public int mode;
    public long startTime;
    public long index;
    public String tag;
    public long createdAt;
    public boolean visible;
    public long elapsed;
    public String hint;

    public SyncItem(SyncStore store, String key) {
        // A null store, or a null or empty key, fails here before any field is assigned.
        Preconditions.checkNotNull(store);
        Preconditions.checkNotEmpty(key);
        this.store = store;
        this.key = key;
        // The session is read again from the store on every call rather than cached, and each
        // accessor below repeats this check.
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
    }

    public final String getTitle() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return title;
    }

    public final void setTitle(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        // An empty title is stored as null, so setting "" on an item whose title is already null
        // does not mark it dirty.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        // Example: with title "a", setTitle("b") sets dirty. A later setTitle("b") compares equal,
        // but dirty stays true from the first change.
        dirty = !Objects.equal(title, value) || dirty;
        title = value;
    }

    public final String getDescription() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return description;
    }

    public final void setDescription(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        // Unlike setTitle, an empty string is kept as is, so "" counts as a change from null.
        dirty = !Objects.equal(description, value) || dirty;
        description = value;
    }

    public final String getContent() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return content;
    }

    public final void setContent(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        // Same empty-to-null rule as setTitle, so "" and null count as the same content.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        dirty = !Objects.equal(content, value) || dirty;
        content = value;
    }

    public final String getTag() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return tag;
    }

    public final void setTag(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = !Objects.equal(tag, value) || dirty;
        tag = value;
    }

    public final String getLabel() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return label;
    }

    public final void setLabel(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = !Objects.equal(label, value) || dirty;
        label = value;
    }

    public final void setName(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = !Objects.equal(name, value) || dirty;
        name = value;
    }

    public final long getCount() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return count;
    }

    public final void setCount(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        // The non-short-circuit | gives the same result as ||: dirty becomes true when the value
        // changed or when it was already dirty.
        dirty = (count != value) | dirty;
        count = value;
    }

    public final long getElapsed() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return elapsed;
    }

    public final void setElapsed(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (elapsed != value) | dirty;
        elapsed = value;
    }

    public final void setDuration(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (duration != value) | dirty;
        duration = value;
    }

    public final void setWeight(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (weight != value) | dirty;
        weight = value;
    }

    public final void setOffset(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (offset != value) | dirty;
        offset = value;
    }

    public final void setTotal(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (total != value) | dirty;
        total = value;
    }

    public final void setPosition(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (position != value) | dirty;
        position = value;
    }

    public final void setPriority(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (priority != value) | dirty;
        priority = value;
    }

    public final void setRank(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (rank != value) | dirty;
        rank = value;
    }

    public final void setInterval(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (interval != value) | dirty;
        interval = value;
    }

    public final void setVersion(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (version != value) | dirty;
        version = value;
    }

    public final void setSequence(long value) {
        // Negative values throw IllegalArgumentException before the session is consulted. Example:
        // setSequence(-1) fails, while setSequence(0) is accepted.
        Preconditions.checkArgument(value >= 0L);
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (sequence != value) | dirty;
        sequence = value;
    }

    public final void setItems(List list) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        // Objects.equal falls back to List.equals, so a list with the same elements in the same
        // order counts as unchanged, and neither the copy nor the dirty flag is touched.
        if (!Objects.equal(items, list)) {
            dirty = true;
            if (list == null) {
                items = null;
            } else {
                // Stores a new ArrayList rather than the caller's list.
                items = new ArrayList(list);
            }
        }
    }

    public final void setLocked(boolean value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (locked != value) | dirty;
        locked = value;
    }

    public final boolean isActive() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return active;
    }

    public final boolean isVisible() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return visible;
    }

    public final Boolean getFlag() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return flag;
    }

    // Returns the pending text and clears it.
    public final String takePendingText() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        String value = pendingText;
        // Clearing goes through setPendingText, so taking a non-null text marks the item dirty,
        // while taking null leaves dirty unchanged.
        setPendingText(null);
        return value;
    }

    public final void setPendingText(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        // Empty strings are not turned into null here, unlike in setTitle.
        dirty = !Objects.equal(pendingText, value) || dirty;
        pendingText = value;
    }

    public final void setLimit(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (limit != value) | dirty;
        limit = value;
    }

    public final void setCursor(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = (cursor != value) | dirty;
        cursor = value;
    }

    public final void setSubtitle(String value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        dirty = !Objects.equal(subtitle, value) || dirty;
        subtitle = value;
    }

    /**
     * Even the key, which is final, is returned only after the session check.
     */
    public final String getKey() {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        return key;
    }

    public final void setRevision(long value) {
        SyncSession session = store.session;
        SyncStore.requireSession(session);
        session.ensureOpen();
        // Same change test as the other long setters: only a different value marks the item dirty.
        dirty = (revision != value) | dirty;
        revision = value;
    }
}
