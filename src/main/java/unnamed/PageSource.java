/*
 * Interface that adds no members of its own to PageBase.
 */
package unnamed;

public interface PageSource extends PageBase {
}
