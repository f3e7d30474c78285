/*
 * Exposes four extension functions, from libraries and from the app, as static Java methods. Each
 * method passes its arguments on unchanged and returns the delegate's result. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

/** Extension functions under the merged name MultiActionHandler calls them by. */
public final class Extensions {
    private Extensions() {
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Puts text on the clipboard (Context.copyText). */
    public static void copyToClipboard(Context context, String text) {
        ChatDetailPartsKt.copyText(context, text);
    }

    public static LauncherApps getLauncherApps(Context context) {
        return context.getSystemService(LauncherApps.class);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        // The scope belongs to the ViewModel and is cancelled when that ViewModel is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
