package unnamed

import kotlin.time.Duration

/**
 * Opting in to ExperimentalUnsignedTypes is required because ULong, UInt, UShort, UByte and their
 * arrays are used as keys.
 */
@ExperimentalUnsignedTypes
internal object TypeSerializers {

    /**
     * Lookup from a KClass to its serializer; a class missing here gets null from the map.
     */
    val serializersByType = arrayOf(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        ULong::class to ULongSerializer,
        ULongArray::class to ULongArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        UInt::class to UIntSerializer,
        UIntArray::class to UIntArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        UShort::class to UShortSerializer,
        UShortArray::class to UShortArraySerializer,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        UByte::class to UByteSerializer,
        UByteArray::class to UByteArraySerializer,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        Unit::class to UnitSerializer,
        Void::class to VoidSerializer,
        Duration::class to DurationSerializer
    ).toMap()

    /**
     * Upper-cases only a lowercase first character and leaves the rest unchanged. An empty string
     * or a non-lowercase first character is returned as is.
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
                append(this@capitalize.substring(1))
                toString()
            }
        }
        return str
    }
}
