/*
 * Runnable that applies a stored int index to a target object, with kind choosing both the
 * target's expected type and the action. The actions are: smooth-scrolling a RecyclerView or a
 * ListPanel's list, cancelling a SystemForegroundService notification by id, calling
 * IndexCallback.onIndex or SelectableGroup.select, or, for any other kind, calling
 * PositionedHost's controller.update with 4.
 */
package unnamed;

import android.app.NotificationManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

public final class IndexedRunnable implements Runnable {
    public int index;
    public final Object target;
    public int kind;

    public IndexedRunnable(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    public IndexedRunnable(int index, RecyclerView target) {
        this.kind = 0;
        this.index = index;
        this.target = target;
    }

    // The index argument is not used; the index stays -1.
    public IndexedRunnable(PositionedHost target, int index) {
        this(target);
    }

    /**
     * Takes kind 5, which reaches the default branch, with index -1, so run calls
     * controller.update(-1, 4).
     */
    public IndexedRunnable(PositionedHost target) {
        this(target, -1, 5);
    }

    @Override
    public final void run() {
        // target is cast according to kind, so a kind that does not match the target's type throws
        // ClassCastException when run.
        switch (this.kind) {
            case 0:
                ((RecyclerView) this.target).smoothScrollToPosition(this.index);
                break;
            case 1:
                ((SystemForegroundService) this.target).getSystemService(NotificationManager.class).cancel(this.index);
                break;
            case 2:
                ((IndexCallback) this.target).onIndex(this.index);
                break;
            case 3:
                ((ListPanel) this.target).recyclerView.smoothScrollToPosition(this.index);
                break;
            case 4: {
                int[] stateSet = SelectableGroup.STATE_SET;
                ((SelectableGroup) this.target).select(this.index);
                break;
            }
            default:
                ((PositionedHost) this.target).controller.update(this.index, 4);
                break;
        }
    }
}
