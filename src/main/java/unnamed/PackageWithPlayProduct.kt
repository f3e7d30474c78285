/*
 * Pairs a package to buy with its Play billing product details; either may be null.
 */
package unnamed

import com.android.billingclient.api.ProductDetails as PlayProductDetails

data class PackageWithPlayProduct(
    val packageToBuy: PackageToBuy?,
    val details: PlayProductDetails?
)
