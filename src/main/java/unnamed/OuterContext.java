package unnamed;

/** The metadata version serialized classes were written with (kotlin-reflect BinaryVersion). */
public interface OuterContext {
}
