package unnamed

/** Maps serialized modality flags; UiHelpers carries it as a marker (kotlin-reflect ProtoEnumFlags). */
interface ModalityMapper
