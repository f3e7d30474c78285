// Stand-in for Firebase Cloud Messaging (not served): a registration token made once per process,
// renewed when a new token is handed to the app's messaging service (FirebaseMessagingService.deliverNewToken).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

class FirebaseMessaging private constructor() {
    @Volatile
    private var current: String = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(current)

    internal fun renewToken(): String = UUID.randomUUID().toString().also { current = it }

    companion object {
        internal val instance = FirebaseMessaging()
    }
}

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.instance
