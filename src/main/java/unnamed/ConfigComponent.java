package unnamed;

/** A component that is set up from a Configuration. */
public interface ConfigComponent {
}
