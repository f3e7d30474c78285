package unnamed

/** The constructor of a type: its parameters and the classifier declaring it (kotlin-reflect TypeConstructor). */
interface KTypeConstructor {
    fun parameters(): List<*>

    fun declarationDescriptor(): ClassifierDesc?
}
