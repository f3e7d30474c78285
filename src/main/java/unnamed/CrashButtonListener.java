package unnamed;

import ai.content.generator.writer.assistant.crash.CrashActivity;

import android.content.Intent;
import android.view.View;

/**
 * The two buttons of the crash screen. kind 0 restarts the app at its launcher activity, kind 1
 * closes the screen and its task.
 */
public final class CrashButtonListener implements View.OnClickListener {
    public final CrashActivity activity;
    public final int kind;

    public CrashButtonListener(CrashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The launcher activity is found by the package manager, so it is named nowhere
                // here. A fresh task replaces the crash screen's.
                Intent launchIntent = this.activity.getPackageManager()
                        .getLaunchIntentForPackage(this.activity.getPackageName());
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.activity.startActivity(launchIntent);
                }
                this.activity.finish();
                return;
            default:
                this.activity.finishAffinity();
                return;
        }
    }
}
