package unnamed

import coil.decode.Decoder
import coil.intercept.Interceptor

/**
 * Interceptors, mappers, keyers, fetcher factories and decoder factories of an image loader. Each
 * mapper, keyer and fetcher factory is paired with the data type it handles.
 */
class Components(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Any, Class<*>>>,
    val keyers: List<Pair<Any, Class<*>>>,
    val fetcherFactories: List<Pair<Any, Class<*>>>,
    val decoderFactories: List<Decoder.Factory>,
)
