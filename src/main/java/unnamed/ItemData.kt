package unnamed

import androidx.annotation.DrawableRes
import java.util.Locale

/** A language of the app language sheet: its flag, its locale, and whether it is the stored one. */
data class ItemData(
    @DrawableRes val icon: Int,
    @JvmField val locale: Locale,
    val isSelected: Boolean = false
)
