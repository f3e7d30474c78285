// Stand-in for Firebase Crashlytics (not served): keeps what the app records, in this process.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    var collectionEnabled = false
        private set
    val recorded = mutableListOf<Throwable>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) recorded += throwable
    }

    companion object {
        internal val instance = FirebaseCrashlytics()
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance
