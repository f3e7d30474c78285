package unnamed

import android.content.Context
import coil.request.DefaultRequestOptions
import coil.request.ImageRequest

/**
 * Rebuilds [request] in [context] with [defaults]; setting defaults resets the resolved scale.
 */
class ImageRequestBuilder(val request: ImageRequest, val context: Context) {
    var defaults: DefaultRequestOptions = request.defaults
    var resolvedScale: Int = 0

    fun build(): ImageRequest = ImageRequest.Builder(request, context).defaults(defaults).build()
}
