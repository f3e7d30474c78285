package unnamed

/** Sizes a WorkBuffer to hold [bits] bits in 64-bit words (unidentified library routine). */
class BufferSetup(private val buffer: WorkBuffer, private val bits: Int) : Runnable {
    override fun run() {
        buffer.words = LongArray((bits + 63) / 64)
    }
}
