package unnamed

/** A token's bytes, compared by content (jtokkit ImmutableByteArray). */
class EncodingToken(bytes: ByteArray) {
    private val bytes = bytes.copyOf()

    override fun equals(other: Any?): Boolean = other is EncodingToken && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = bytes.contentToString()
}
