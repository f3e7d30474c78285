/*
 * Value holding an offer's selection and trial flags, optional package and banner.
 */
package unnamed

data class CreditOffer(
    val isSelected: Boolean,
    val isTrialCredits: Boolean,
    val packageWithPlayProduct: PackageWithPlayProduct?,
    val bannerInfo: BannerInfo? = null
)
