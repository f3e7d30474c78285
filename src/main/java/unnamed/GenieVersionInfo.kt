/*
 * Pairs two Int values, title and text, in a data class.
 */
package unnamed

data class GenieVersionInfo(val title: Int, val text: Int)
