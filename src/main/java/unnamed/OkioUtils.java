package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** LifecycleLaunchers.launchDelayed under the name MultiActionHandler calls it by. */
public final class OkioUtils {
    private OkioUtils() {
    }

    public static Job launchDelayed(LifecycleOwner owner, long delayMillis, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        return LifecycleLaunchers.launchDelayed(owner, delayMillis, block);
    }
}
