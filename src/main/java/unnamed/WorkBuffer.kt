package unnamed

/** Scratch words of an unidentified library routine that UiHelpers' four-int constructor sizes; BufferSetup fills it. */
class WorkBuffer {
    var words = LongArray(0)
}
