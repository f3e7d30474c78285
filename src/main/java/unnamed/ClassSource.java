package unnamed;

/** Where a declaration comes from (kotlin-reflect SourceElement). */
public interface ClassSource {
}
