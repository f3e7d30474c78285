/*
 * One settings row: icon, title by resource or string, category title, subtitle, and a checked
 * flag that defaults to true.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SettingsItem (
    @DrawableRes val icon: Int,
    @StringRes val title: Int? = null,
    val settingsType: SettingsType,
    @StringRes val catTitle: Int? = null,
    val stringTitle: String? = null,
    val subTitle: String? = null,
    val isChecked: Boolean = true
)
