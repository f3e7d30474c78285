// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served): a received message with its
// notification part (title, body) and its data payload. With no server, messages are made with the
// Builder (as the real library's Builder does for upstream messages) and handed to
// FirebaseMessagingService.deliver.
package com.google.firebase.messaging

class RemoteMessage private constructor(
    val data: Map<String, String>,
    val notification: Notification?,
) {
    class Notification internal constructor(
        val title: String?,
        val body: String?,
    )

    class Builder(@Suppress("unused") private val to: String) {
        private val data = LinkedHashMap<String, String>()
        private var notification: Notification? = null

        fun addData(key: String, value: String?): Builder = apply {
            if (value == null) data.remove(key) else data[key] = value
        }

        fun setData(data: Map<String, String>): Builder = apply {
            this.data.clear()
            this.data.putAll(data)
        }

        /** Stand-in only: the notification part a server would send (the real Builder has none). */
        fun setNotification(title: String?, body: String?): Builder = apply {
            notification = Notification(title, body)
        }

        fun build(): RemoteMessage = RemoteMessage(LinkedHashMap(data), notification)
    }
}
