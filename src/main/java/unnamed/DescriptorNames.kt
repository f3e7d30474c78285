package unnamed

/** Names of descriptors (kotlin-reflect DescriptorUtils). */
object DescriptorNames {
    fun fqNameUnsafe(descriptor: KClassDescriptor): SafeFqName = descriptor.fqNameUnsafe()
}
