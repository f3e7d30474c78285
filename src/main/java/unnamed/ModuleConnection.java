package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The service connection of a ModuleManager; told when a callback's task has ended.
 */
public interface ModuleConnection {
    void notifyModuleCompleted(TaskCompletionSource session);
}
