package unnamed

/** Creates the invoke function of a function class (kotlin-reflect FunctionInvokeDescriptor.Factory). */
object FunctionDescriptorFactory {
    fun create(functionClass: FunctionClassDescriptor, isSuspend: Boolean): Descriptor = Descriptor { Name("invoke") }
}
