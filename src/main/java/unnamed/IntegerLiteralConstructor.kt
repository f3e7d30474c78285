package unnamed

/** The constructor of an integer literal type (kotlin-reflect IntegerLiteralTypeConstructor). */
interface IntegerLiteralConstructor : KTypeConstructor
