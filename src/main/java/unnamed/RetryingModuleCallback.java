/*
 * Module callback that, on error, first tells the manager's listener that the session completed,
 * logs the error code, then asks the manager to retry with one fewer attempt left.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RetryingModuleCallback extends ModuleCallback {
  public final ModuleManager moduleManager;
  public final int moduleType;
  public final String moduleTag;
  public final int retryCount;

  public RetryingModuleCallback(
      final ModuleManager moduleManager,
      final TaskCompletionSource listener,
      final int moduleType,
      final String moduleTag,
      final int retryCount) {
    super(moduleManager, listener);
    this.moduleManager = moduleManager;
    this.moduleType = moduleType;
    this.moduleTag = moduleTag;
    this.retryCount = retryCount;
  }

  @Override
  public final void onError(final Bundle bundle) {
    this.moduleManager.listener.notifyModuleCompleted(this.session);
    final Object[] objects = {bundle.getInt("error_code")};
    ModuleManager.logger.w("onError(%d), retrying notifyModuleCompleted...", objects);
    // Counts down: with 2 retries left it calls retry with 1, and at 0 the error ends here.
    if (this.retryCount > 0) {
      this.moduleManager.retry(this.moduleType, this.retryCount - 1, this.moduleTag);
    }
  }
}
