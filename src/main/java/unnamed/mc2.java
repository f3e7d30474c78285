package unnamed;

/** Marks any type of the type system (kotlin-reflect KotlinTypeMarker). */
public interface mc2 {
}
