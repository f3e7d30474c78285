package unnamed

/** The modality of a declaration (kotlin-reflect Modality). */
enum class ModalityKind {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
