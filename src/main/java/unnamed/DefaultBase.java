/*
 * PairedBase subclass whose only constructor passes null for both arguments.
 */
package unnamed;

public final class DefaultBase extends PairedBase {
    protected DefaultBase() {
        super(null, null);
    }
}
