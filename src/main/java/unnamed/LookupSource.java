package unnamed;

/** Where a scope lookup comes from (kotlin-reflect LookupLocation). */
public interface LookupSource {
}
