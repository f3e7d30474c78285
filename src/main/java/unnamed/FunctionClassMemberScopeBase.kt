package unnamed

/** A member scope of a class whose functions are given by [getFunctionMembers] (kotlin-reflect GivenFunctionsMemberScope). */
abstract class FunctionClassMemberScopeBase(
    protected val storageManager: Storage,
    protected val containingClass: Classifier
) {
    protected abstract fun getFunctionMembers(): List<Any>
}
