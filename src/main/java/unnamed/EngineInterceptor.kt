package unnamed

import android.graphics.Bitmap
import coil.Coil
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.target.Target

/**
 * Last interceptor of the chain: fetches and decodes the request's data. The work is Coil's own:
 * the request goes to Coil's default image loader without its target and listener, which the
 * calling loader serves itself, and the result is handed back with the original request.
 */
internal class EngineInterceptor(
    val imageLoader: ImageLoader,
    val requestService: RequestService,
) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val detached = request.newBuilder().target(null as Target?).listener(null).build()
        return when (val result = Coil.imageLoader(request.context).execute(detached)) {
            is SuccessResult -> result.copy(request = request)
            is ErrorResult -> result.copy(request = request)
        }
    }

    companion object {
        /** Bitmap configs a transformation accepts as input. */
        val VALID_TRANSFORMATION_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    }
}
