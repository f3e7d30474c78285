package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.coroutineScope

/**
 * Turns the drawable of [result] into a bitmap, passes it through [transformations] and wraps
 * the output in a new result.
 */
internal suspend fun o21.transform(
    result: g21,
    options: p83,
    transformations: List<*>,
    request: tu1,
): g21 = coroutineScope {
    val drawable = result.a

    // Reuse the drawable's own bitmap when its config is supported, else draw it into a new one.
    val bitmap = if (drawable is BitmapDrawable &&
        vi.x1(drawable.bitmap.config ?: Bitmap.Config.ARGB_8888, d.a)
    ) {
        drawable.bitmap
    } else {
        gu5.C(drawable, options.b, options.d, options.e, options.f)
    }

    for (transformation in transformations) {
        // Any transformation in the list fails
        mc4.z(transformation)
        throw NullPointerException()
    }

    val output = BitmapDrawable(request.a.resources, bitmap)
    g21(output, result.b, result.c, result.d)
}
