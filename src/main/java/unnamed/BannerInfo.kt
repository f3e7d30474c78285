/*
 * Serializable record of a banner's position, text, color and visibility.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BannerInfo(val position: Int, val text: String, val color: String, val show: Boolean)
