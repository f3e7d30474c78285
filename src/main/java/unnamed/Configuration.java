package unnamed;

/** A configuration that ConfigHolder holds. */
public interface Configuration {
}
