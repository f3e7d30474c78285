/*
 * Completes a TaskCompletionSource when run: kind 0 fails it with IOException("TIMEOUT"), and any
 * other kind completes it with a null result.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final TaskCompletionSource taskSource;

    public TimeoutRunnable(int kind, TaskCompletionSource taskSource) {
        this.kind = kind;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // trySetException returns false when the task has already finished, so "No
                // response" is logged only when this timeout decided the outcome.
                if (taskSource.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            default:
                InlineExecutor executor = RpcExecutors.DIRECT_EXECUTOR;
                taskSource.trySetResult(null);
                return;
        }
    }
}
