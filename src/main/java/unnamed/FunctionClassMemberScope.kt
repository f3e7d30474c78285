/*
 * Supplies the member functions of a function-class descriptor, chosen by its kind A.
 */
package unnamed

class FunctionClassMemberScope(
    storageManager: Storage,
    containingClass: FunctionClassDescriptor
) : FunctionClassMemberScopeBase(storageManager, containingClass) {

    override fun getFunctionMembers(): List<Any> {
        val functionClassDescriptor = containingClass as FunctionClassDescriptor
        val functionClassKind = functionClassDescriptor.A
        // The plain and suspend kinds each yield one descriptor, differing only in the boolean
        // passed to the factory. Any other kind yields an empty list.
        return when (functionClassKind) {
            PlainFunctionKind.INSTANCE   -> listOf(FunctionDescriptorFactory.create(functionClassDescriptor, false))
            SuspendFunctionKind.INSTANCE -> listOf(FunctionDescriptorFactory.create(functionClassDescriptor, true))
            else  -> emptyList()
        }
    }
}
