/*
 * Runs a type through typeContext.M, then substitutor.i with INVARIANT, then typeContext.A,
 * throwing on a null result.
 */
package unnamed

class SubstitutingTypeMapper(
        private val typeContext: d70,
        private val substitutor: dx4
) : SupertypesPolicy() {
    override fun Z(state: mv4, type: mc2): ba4 =
            typeContext.A(
                    substitutor.i(typeContext.M(type) as TypeBase, e35.INVARIANT))!!
}
