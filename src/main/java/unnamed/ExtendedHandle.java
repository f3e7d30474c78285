/*
 * Declares an interface that extends BaseHandle and adds no members of its own.
 */
package unnamed;

public interface ExtendedHandle extends BaseHandle {
}
