/*
 * Abstract Android Service base that exposes one static int constant, set to zero.
 */
package unnamed;

import android.app.Service;

public abstract class ServiceBase extends Service {
    public static final int flags;

    static {
        flags = 0;
    }
}
