package unnamed;

/**
 * A dependency SwitchingProvider passes on (a type of a library's internal Dagger component).
 */
public interface ComponentSettings {
}
