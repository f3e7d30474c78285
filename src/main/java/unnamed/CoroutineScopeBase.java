/*
 * Abstract base with no members that passes on CoroutineLaunchers behavior to its subclasses.
 */
package unnamed;

public abstract class CoroutineScopeBase extends CoroutineLaunchers {

}
