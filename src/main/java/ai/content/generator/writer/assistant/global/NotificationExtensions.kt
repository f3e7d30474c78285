package ai.content.generator.writer.assistant.global

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The notification manager (compat) of this context, e.g. for whether notifications are enabled. */
val Context.notificationManagerCompat: NotificationManagerCompat
    get() = NotificationManagerCompat.from(this)
