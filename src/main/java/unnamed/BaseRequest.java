package unnamed;

import android.os.Bundle;

/** A request with an id, a type and its arguments. */
public abstract class BaseRequest {
    public final int id;
    public final int type;
    public final Bundle arguments;

    protected BaseRequest(int id, int type, Bundle arguments) {
        this.id = id;
        this.type = type;
        this.arguments = arguments;
    }
}
