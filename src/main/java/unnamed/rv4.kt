package unnamed

/** A substitution given per type constructor; g gives the projection for a key or null (kotlin-reflect TypeConstructorSubstitution). */
abstract class rv4 {
    abstract fun g(key: ov4): xw4?
}
