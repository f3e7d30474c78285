package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationListenerStub extends zza implements RemoteLocationListener {
    /**
     * Binds with the ILocationListener interface descriptor.
     */
    public LocationListenerStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
