/*
 * Moves the write detail screen's one argument, a HistoryItem, between a Bundle and a typed
 * object: fromBundle checks and unpacks it, and toBundle packs it under the same "item" key.
 */
package ai.content.generator.writer.assistant.history.detail;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import unnamed.HistoryItem;

/** What the Safe Args plugin generates for the write detail destination: its one argument, item. */
public final class WriteDetailFragmentArgs implements NavArgs {
    private final HistoryItem item;

    public WriteDetailFragmentArgs(@NonNull HistoryItem item) {
        this.item = item;
    }

    @NonNull
    public static WriteDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set first so the bundle can rebuild the app's Parcelable
        // HistoryItem.
        bundle.setClassLoader(WriteDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        Parcelable value = bundle.getParcelable("item");
        // A null stored under the key fails this instanceof test, so it is rejected like a value
        // of the wrong type.
        if (!(value instanceof HistoryItem)) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        return new WriteDetailFragmentArgs((HistoryItem) value);
    }

    @NonNull
    public HistoryItem getItem() {
        return item;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);
        return bundle;
    }
}
