package unnamed

/** Builds simple types; UiHelpers carries it as a marker (kotlin-reflect KotlinTypeFactory). */
interface SimpleTypeFactory
