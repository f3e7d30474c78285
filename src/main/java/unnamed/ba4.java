package unnamed;

/** Marks a simple type of the type system (kotlin-reflect SimpleTypeMarker). */
public interface ba4 extends mc2 {
}
