package unnamed

/** Builds flexible types from two bounds; UiHelpers carries it as a marker (kotlin-reflect FlexibleTypeFactory). */
interface FlexibleTypeBuilder
