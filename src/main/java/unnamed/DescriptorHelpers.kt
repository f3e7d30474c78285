package unnamed

/** Descriptor helpers (kotlin-reflect DescriptorUtilsKt). */
object DescriptorHelpers {
    fun builtIns(descriptor: ClassifierDesc): BuiltInsRegistry = descriptor.builtIns()

    fun module(descriptor: ClassifierDesc): ModuleDescriptor = descriptor.module()

    /** The refiner a module carries; modules here carry none, so it is the default one. */
    fun typeRefiner(module: ModuleDescriptor): TypeRefiner = DefaultTypeRefiner.instance
}
