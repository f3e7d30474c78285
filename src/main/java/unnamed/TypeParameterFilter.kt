/*
 * For keys in the constructor list, returns hx4.l of their TypeParameter declaration, and
 * otherwise null.
 */
package unnamed

class TypeParameterFilter(constructors: ArrayList<ov4>) : rv4() {
    val constructors: List<ov4> = constructors

    override fun g(key: ov4): xw4? {
        return if (constructors.contains(key)) hx4.l(key.getDeclaration() as TypeParameter) else null
    }
}
