package unnamed

/** A member scope of a type (kotlin-reflect MemberScope). */
interface MemberScopeRef
