/*
 * Holds editable copies of an image loader's component lists, so entries can be added before a new
 * Components is built from them.
 */
package unnamed

import coil.decode.Decoder
import coil.intercept.Interceptor

/**
 * Mutable copy of a [Components]; build one with the [Components] constructor.
 */
class ComponentsBuilder(components: Components) {
    /**
     * toMutableList makes new lists, so additions here leave the source Components unchanged.
     */
    val interceptors: MutableList<Interceptor> = components.interceptors.toMutableList()
    val mappers: MutableList<Pair<Any, Class<*>>> = components.mappers.toMutableList()
    val keyers: MutableList<Pair<Any, Class<*>>> = components.keyers.toMutableList()
    val fetcherFactories: MutableList<Pair<Any, Class<*>>> = components.fetcherFactories.toMutableList()
    val decoderFactories: MutableList<Decoder.Factory> = components.decoderFactories.toMutableList()

    /**
     * Mappers and fetcher factories are stored with the data type they handle; entries are
     * appended, so earlier ones stay first.
     */
    fun addMapper(mapper: Any, type: Class<*>) {
        mappers.add(Pair(mapper, type))
    }

    fun addFetcherFactory(factory: Any, type: Class<*>) {
        fetcherFactories.add(Pair(factory, type))
    }
}
