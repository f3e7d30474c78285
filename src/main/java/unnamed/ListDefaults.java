package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flag registry: the list every flag is added to when it is defined.
 */
public final class ListDefaults {
    public static final List VALUES = Collections.synchronizedList(new ArrayList());
}
