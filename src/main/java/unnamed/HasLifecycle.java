/*
 * Declares one method that exposes a Lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface HasLifecycle {

    Lifecycle getLifecycle();
}
