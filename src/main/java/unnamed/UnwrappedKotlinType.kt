package unnamed

/** A type that is simple or flexible, not a wrapper (kotlin-reflect UnwrappedType). */
abstract class UnwrappedKotlinType : BaseKotlinType
