package unnamed

/** A language as the write screen's translation status names it: its display name (Language). */
interface NamedEntry {
    val displayName: String
}
