package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageRequest
import coil.request.Options
import coil.transform.Transformation
import kotlinx.coroutines.coroutineScope

/**
 * Turns the drawable of [result] into a bitmap, passes it through [transformations] and wraps
 * the output in a new result.
 */
internal suspend fun EngineInterceptor.transform(
    result: ExecuteResult,
    options: Options,
    transformations: List<*>,
    request: ImageRequest,
): ExecuteResult = coroutineScope {
    val drawable = result.drawable

    // Reuse the drawable's own bitmap when its config is supported, else draw it into a new one.
    var bitmap = if (drawable is BitmapDrawable &&
        EngineInterceptor.VALID_TRANSFORMATION_CONFIGS.contains(drawable.bitmap.config ?: Bitmap.Config.ARGB_8888)
    ) {
        drawable.bitmap
    } else {
        DrawableBitmaps.convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize)
    }

    for (transformation in transformations) {
        // Each transformation takes the previous one's output.
        bitmap = (transformation as Transformation).transform(bitmap, options.size)
    }

    val output = BitmapDrawable(request.context.resources, bitmap)
    ExecuteResult(output, result.isSampled, result.dataSource, result.diskCacheKey)
}
