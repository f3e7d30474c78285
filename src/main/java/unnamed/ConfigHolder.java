/*
 * Holds one Configuration in a public final field so it can be passed wherever a ConfigComponent
 * is expected.
 */
package unnamed;

public final class ConfigHolder implements ConfigComponent {
    public final Configuration delegate;

    public ConfigHolder(Configuration target) {
        this.delegate = target;
    }
}
