package unnamed

/** Type helpers (kotlin-reflect TypeUtils); l makes the star projection for a type parameter. */
object hx4 {
    fun l(parameter: TypeParameter): xw4 = StarProjection(parameter)

    private class StarProjection(val parameter: TypeParameter) : xw4 {
        override fun toString(): String = "*"
    }
}
