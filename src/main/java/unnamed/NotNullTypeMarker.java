package unnamed;

/** Marks a definitely not-null type (kotlin-reflect DefinitelyNotNullTypeMarker). */
public interface NotNullTypeMarker {
}
