package unnamed

/** Loads Java 8 parameter names by reflection; UiHelpers carries it as a marker (kotlin-reflect Java8ParameterNamesLoader). */
interface ParameterNameLoader
