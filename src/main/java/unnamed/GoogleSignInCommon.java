/*
 * Builds the intent that opens the sign-in hub activity inside the calling app, and signs the user
 * out. getSignInIntent pairs the app's package name with the given options in a
 * SignInConfiguration and attaches it to an explicit intent. signOut clears the stored sign-in
 * data first, then throws if any GoogleApiClient is registered, so the storage is already cleared
 * when that exception is raised. If no client is registered, it bumps the shared ApiManager's
 * sign-out counter and queues message 10 on its handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.logging.Logger;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInCommon {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options)
    {
        logger.v("getSignInIntent()", new Object[0]);
        SignInConfiguration config = new SignInConfiguration(context.getPackageName(), options);

        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        // The explicit class targets SignInHubActivity directly, alongside the action and the
        // app's own package.
        intent.setClass(context, SignInHubActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config);
        // The configuration is nested one level down: a Bundle under the "config" extra, holding
        // the parcelable under "config" again. A reader has to unwrap both levels.
        intent.putExtra("config", bundle);

        return intent;
    }

    public static void signOut(Context context)
    {
        Storage.getInstance(context).clear();

        Set clients = GoogleApiClient.getAllClients();
        // Iteration holds the set's own monitor, so it does not run while other holders of that
        // lock change the set.
        synchronized (clients) {
            Iterator iterator = clients.iterator();
            if (iterator.hasNext()) {
                // Any registered client makes the sign-out fail
                iterator.next();
                throw new UnsupportedOperationException();
            }
        }

        // The lock guards the shared instance. With no manager, sign-out only clears storage and
        // returns.
        synchronized (ApiManager.lock) {
            ApiManager manager = ApiManager.instance;
            if (manager != null) {
                manager.signOutCount.incrementAndGet();
                Handler handler = manager.handler;
                // Sending at the front of the queue makes the sign-out message run before messages
                // already waiting on the handler.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
