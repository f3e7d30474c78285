package unnamed;

import android.os.IInterface;

/**
 * Binder interface com.google.android.gms.location.ILocationListener (play-services-location is not
 * on the class path).
 */
public interface RemoteLocationListener extends IInterface {
}
