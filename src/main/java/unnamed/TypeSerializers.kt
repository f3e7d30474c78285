/*
 * Maps the Kotlin classes of primitives, primitive arrays, unsigned types, Unit, Void and Duration
 * to the built-in kotlinx.serialization serializers. It also adds a capitalizer that changes only
 * a string's first character. The map is built once when the object is first used, and a lookup by
 * KClass returns null for any type not listed.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.UByteArraySerializer
import kotlinx.serialization.builtins.UIntArraySerializer
import kotlinx.serialization.builtins.ULongArraySerializer
import kotlinx.serialization.builtins.UShortArraySerializer
import kotlinx.serialization.builtins.serializer

@ExperimentalUnsignedTypes
internal object TypeSerializers {

    /**
     * Each key appears once, so toMap keeps every pair; Void is paired with NothingSerializer.
     */
    val serializersByType = arrayOf(
        String::class to String.serializer(),
        Char::class to Char.serializer(),
        CharArray::class to CharArraySerializer(),
        Double::class to Double.serializer(),
        DoubleArray::class to DoubleArraySerializer(),
        Float::class to Float.serializer(),
        FloatArray::class to FloatArraySerializer(),
        Long::class to Long.serializer(),
        LongArray::class to LongArraySerializer(),
        ULong::class to ULong.serializer(),
        ULongArray::class to ULongArraySerializer(),
        Int::class to Int.serializer(),
        IntArray::class to IntArraySerializer(),
        UInt::class to UInt.serializer(),
        UIntArray::class to UIntArraySerializer(),
        Short::class to Short.serializer(),
        ShortArray::class to ShortArraySerializer(),
        UShort::class to UShort.serializer(),
        UShortArray::class to UShortArraySerializer(),
        Byte::class to Byte.serializer(),
        ByteArray::class to ByteArraySerializer(),
        UByte::class to UByte.serializer(),
        UByteArray::class to UByteArraySerializer(),
        Boolean::class to Boolean.serializer(),
        BooleanArray::class to BooleanArraySerializer(),
        Unit::class to Unit.serializer(),
        Void::class to NothingSerializer(),
        Duration::class to Duration.serializer()
    ).toMap()

    /**
     * An empty string is returned unchanged. A lowercase first character is uppercased. If that
     * yields several characters, the first is kept and the rest lowercased, so 'ß' becomes "SS"
     * and then "Ss". The one character tested below keeps its full uppercase form. A
     * single-character result is replaced by the titlecase form, so 'a' becomes 'A'. uppercase()
     * here takes no locale argument, so the result does not follow the device locale.
     */
    fun String.capitalize(): String {
        var str = this
        if (str.isNotEmpty()) {
            val firstChar = this[0]
            str = StringBuilder().run {
                append(if (firstChar.isLowerCase()) {
                    firstChar.toString().uppercase().let {
                        if (it.length > 1)
                            if (firstChar != '\u0149')
                                it[0] + it.substring(1).lowercase()
                            else
                                it
                        else
                            firstChar.titlecase()
                    }
                } else
                    "$firstChar")
                // The remainder is appended untouched, so "hELLO" becomes "HELLO".
                append(this@capitalize.substring(1))
                toString()
            }
        }
        return str
    }
}
