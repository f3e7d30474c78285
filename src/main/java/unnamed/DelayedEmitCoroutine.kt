package unnamed

suspend fun delayedEmit(preferences: GeniePreferences, key: NamedKey2, value: Float) {
    val dataStore = preferences.dataStore
    // The key and value are written inside one edit of the preferences data store.
    OkioUtils.edit(
        dataStore,
        DelayedEmitCoroutine(key, value)
    )
}
