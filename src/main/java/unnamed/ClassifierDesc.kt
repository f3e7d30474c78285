package unnamed

/** A classifier: class, type alias or type parameter, with its default type and module (kotlin-reflect ClassifierDescriptor). */
interface ClassifierDesc {
    fun defaultType(): SimpleKotlinType

    fun builtIns(): BuiltInsRegistry

    fun module(): ModuleDescriptor
}
