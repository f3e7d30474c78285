package unnamed

/** Reads and writes a DataStore file; UiHelpers carries it as a marker, its preferences reader and writer are UiHelpers.readPreferences/writePreferences (androidx.datastore.core.Serializer of PreferencesSerializer). */
interface StoreSerializer
