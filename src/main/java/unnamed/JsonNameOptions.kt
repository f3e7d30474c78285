package unnamed

import okio.Buffer
import okio.ByteString

/*
 * Lottie's moshi JsonReader.Options.of (TaskRouter.toJsonStrings): each name is written as a JSON
 * string into an okio buffer, and its encoded form (without the opening quote) is read back.
 */

/** The escapes of ASCII characters in JSON strings (moshi JsonUtf8Writer.REPLACEMENT_CHARS); null keeps the character. */
object JsonEscapes {
    @JvmField
    val REPLACEMENTS: Array<String?> = arrayOfNulls<String>(128).also { escapes ->
        for (c in 0..0x1f) escapes[c] = String.format("\\u%04x", c)
        escapes['"'.code] = "\\\""
        escapes['\\'.code] = "\\\\"
        escapes['\t'.code] = "\\t"
        escapes['\b'.code] = "\\b"
        escapes['\n'.code] = "\\n"
        escapes['\r'.code] = "\\r"
        escapes['\u000c'.code] = "\\f"
    }
}

/** An okio buffer that JSON strings are written into and read back from. */
class OutputBuffer {
    private val buffer = Buffer()

    fun writeByte(b: Int) {
        buffer.writeByte(b)
    }

    /** Writes the characters of [s] from [start] to [end] as UTF-8. */
    fun writeRange(start: Int, end: Int, s: String) {
        buffer.writeUtf8(s, start, end)
    }

    fun writeUtf8(s: String) {
        buffer.writeUtf8(s)
    }

    fun readByte(): Byte = buffer.readByte()

    /** Reads everything left in the buffer. */
    fun readByteSequence(): ByteSequence = ByteSequence(buffer.readByteString())
}

/** Encoded bytes read from an [OutputBuffer] (okio ByteString). */
class ByteSequence(@JvmField val bytes: ByteString)
