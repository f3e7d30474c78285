package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;

/** Bundle and link helpers under the name R8 merged them into. */
public final class sy1 {
    private sy1() {
    }

    /** bundleOf(pairs) (androidx.core.os.BundleKt). */
    @SafeVarargs
    public static Bundle t(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Opens url in the app that views it; the result is a failure (RuntimeSupport.failureOf) when none could. */
    public static Object l1(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            return RuntimeSupport.failureOf(t);
        }
    }

    /** The colour of the theme attribute attr in fragment's theme. */
    public static int t0(int attr, Fragment fragment) {
        return ThemeUtils.INSTANCE.colorFromAttr(fragment.requireContext(), attr);
    }

    /** The colour of the theme attribute attr in context's theme. */
    public static int u0(Context context, int attr) {
        return ThemeUtils.INSTANCE.colorFromAttr(context, attr);
    }

    /** Opens url in the app that views it (l1), whatever the outcome. */
    public static void F1(Context context, String url) {
        l1(context, url);
    }
}
