package unnamed;

import android.content.Context;

/** Opens links (FragmentNavigation.openUrl) for Java callers. */
public final class IntentHelper {
    private IntentHelper() {
    }

    public static void openUrl(Context context, String url) {
        FragmentNavigation.openUrl(context, url);
    }
}
