package unnamed

/** Tells whether a platform function may be seen from Kotlin (kotlin-reflect PlatformDependentDeclarationFilter). */
interface DeclarationFilter {
    fun isFunctionAvailable(classDescriptor: KClassDescriptor, functionDescriptor: PlatformFunctionDescriptor): Boolean
}
