/*
 * Builds the navigation action from the history screen to the write detail screen. The factory
 * wraps a HistoryItem in an action whose arguments bundle carries it under "item", the key
 * WriteDetailFragmentArgs.fromBundle reads back.
 */
package ai.content.generator.writer.assistant.history;

import ai.content.generator.writer.assistant.R;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import unnamed.HistoryItem;

/** What the Safe Args plugin generates for history_destination: the global action to a saved write item. */
public final class HistoryFragmentDirections {
    private HistoryFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalWriteDetailFragment(@NonNull HistoryItem item) {
        return new ActionGlobalWriteDetailFragment(item);
    }

    public static final class ActionGlobalWriteDetailFragment implements NavDirections {
        private final HistoryItem item;

        ActionGlobalWriteDetailFragment(@NonNull HistoryItem item) {
            // A null item is refused here, so getArguments, equals and hashCode can use it
            // unchecked.
            if (item == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
            this.item = item;
        }

        @NonNull
        public HistoryItem getItem() {
            return item;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_writeDetailFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("item", item);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            // Only the item is compared, since getActionId returns the same id for every instance;
            // hashCode mixes that id in as well.
            return other instanceof ActionGlobalWriteDetailFragment
                    && item.equals(((ActionGlobalWriteDetailFragment) other).item);
        }

        @Override
        public int hashCode() {
            return 31 * item.hashCode() + getActionId();
        }
    }
}
