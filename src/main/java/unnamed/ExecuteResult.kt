package unnamed

import android.graphics.drawable.Drawable
import coil.decode.DataSource

/**
 * What fetching and decoding one request produced.
 */
class ExecuteResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?,
)
