/*
 * Binder proxy for a remote location listener, tagged with the ILocationListener interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class LocationListenerStub extends RemoteProxy implements RemoteLocationListener {
    public LocationListenerStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
