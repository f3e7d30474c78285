/*
 * Bundles four Int values, named enter, popEnter, exit and popExit, compared by value.
 */
package unnamed

data class NavigationAnimations(
    val enter: Int, val popEnter: Int, val exit: Int, val popExit: Int
)
