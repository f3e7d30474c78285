// Stand-in for Firebase Remote Config (not served): serves the app's defaults; there is no server,
// so a fetch activates nothing new. A test may set values with setValuesForTest.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

/**
 * Holds defaults and test values in memory, test values first in getString; fetchAndActivate
 * always gives false, where Firebase fetches server values.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any>()
    private val values = mutableMapOf<String, Any>()
    private val listeners = mutableListOf<ConfigUpdateListener>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        listeners += listener
    }

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = (values[key] ?: defaults[key])?.toString() ?: ""

    fun setValuesForTest(newValues: Map<String, Any>) {
        values.putAll(newValues)
        listeners.forEach { it.onUpdate(ConfigUpdate(newValues.keys)) }
    }

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String) : Exception(message)

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance
