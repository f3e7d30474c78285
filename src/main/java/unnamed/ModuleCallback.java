package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Base of the asset-module service callbacks: each belongs to a ModuleManager and completes one
 * task (its session).
 */
public abstract class ModuleCallback {
    public final ModuleManager owner;
    public final TaskCompletionSource session;

    public ModuleCallback(ModuleManager owner, TaskCompletionSource session) {
        this.owner = owner;
        this.session = session;
    }

    public abstract void onError(Bundle bundle);
}
