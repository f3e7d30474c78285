package unnamed;

/** Creates the lazy values of kotlin-reflect (StorageManager). */
public interface Storage {
}
