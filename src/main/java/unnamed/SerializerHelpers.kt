package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx.serialization's nullable serializer under the name the generated serializers call. */
object SerializerUtils {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

/** The type-parameter serializers of a class without type parameters. */
object SerializerArrays {
    @JvmField
    val EMPTY: Array<KSerializer<*>> = emptyArray()
}
