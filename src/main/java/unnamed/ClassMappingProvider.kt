package unnamed

/** Maps Java classes to Kotlin built-in classes; UiHelpers carries it as a marker (kotlin-reflect JavaToKotlinClassMapper). */
interface ClassMappingProvider
