package unnamed

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import com.google.android.material.color.MaterialColors

/** Theme lookups of the app's UI helpers: a colour from a theme attribute, a dimension in pixels. */
object ThemeUtils {
    /** The colour the context's theme gives [attr]; transparent when the theme does not set it. */
    @JvmStatic
    fun colorFromAttr(context: Context, @AttrRes attr: Int): Int = MaterialColors.getColor(context, attr, Color.TRANSPARENT)

    @JvmStatic
    fun dimenPixels(context: Context, @DimenRes dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)
}
