package unnamed;

import android.os.IInterface;

/**
 * Binder interface com.google.android.gms.location.IDeviceOrientationListener (play-services-location
 * is not on the class path).
 */
public interface DeviceOrientationListener extends IInterface {
}
