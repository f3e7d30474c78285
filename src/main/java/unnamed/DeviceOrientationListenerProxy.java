package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class DeviceOrientationListenerProxy extends zza implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        // The descriptor is sent as the interface token and must match the one the remote side
        // checks.
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
