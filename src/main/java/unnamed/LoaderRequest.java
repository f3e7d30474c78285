/*
 * Request whose base kind is 1 when loaderType is 1, and 2 for any other value.
 */
package unnamed;

import android.os.Bundle;

public final class LoaderRequest extends BaseRequest {
    public final int loaderType;

    public LoaderRequest(int id, Bundle bundle, int loaderType) {
        super(id, loaderType != 1 ? 2 : 1, bundle);
        this.loaderType = loaderType;
    }
}
