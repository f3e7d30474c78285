// Stand-in for Firebase Cloud Messaging (not served): a registration token made once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String> = Tasks.forResult(UUID.randomUUID().toString())

    companion object {
        internal val instance = FirebaseMessaging()
    }
}

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.instance
