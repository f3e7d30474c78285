package unnamed

import androidx.annotation.DrawableRes

/**
 * Data holder that describes a promoted app.
 *
 * @property appName Human-friendly app title.
 * @property playStoreUrl URL of the app's Play Store listing.
 * @property banner Drawable resource for the banner image.
 * @property appIcon Drawable resource for the app icon.
 */
data class AppfinityApp(
    val appName: String,
    val playStoreUrl: String,
    @DrawableRes val banner: Int,
    @DrawableRes val appIcon: Int,
)
