package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The parts of GoogleApiManager (com.google.android.gms.common.api.internal) that
 * GoogleSignInCommon reads; the library keeps them private. instance stays null until one is set.
 */
public final class ApiManager {
    public static final Object lock = new Object();
    public static ApiManager instance;

    public final AtomicInteger signOutCount = new AtomicInteger();
    public final Handler handler;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
