package unnamed

/** Modality as written in Kotlin metadata (kotlin-reflect ProtoBuf.Modality). */
enum class ProtoModality {
    FINAL,
    OPEN,
    ABSTRACT,
    SEALED
}
