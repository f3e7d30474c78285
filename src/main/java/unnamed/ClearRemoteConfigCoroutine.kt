/*
 * Clears the cached configs held by this RemoteSettings' settings cache.
 */
package unnamed

suspend fun RemoteSettings.clearRemoteConfig() {
        settingsCache.removeConfigs()
}
