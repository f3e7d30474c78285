package unnamed;

/** A marker of an Entry; NONE marks nothing. */
public enum Marker {
    NONE
}
