package unnamed

import android.content.Context
import android.util.Log

/*
 * Play Billing's usage log (play-billing internals, as TaskRouter's BillingLogger kind uses them):
 * a record (zziv) is built with zziu from the client's info (zzio) and an API event (zzhy) or a
 * subscription event (zzic), and written by a BillingLogWriter.
 */

/** An API call event of the billing log. */
open class zzhy

/** A subscription event of the billing log. */
open class zzic

/** The billing client's info that each record carries. */
open class zzio

/** One billing log record. */
class zziv internal constructor(
    @JvmField val clientInfo: zzio?,
    @JvmField val event: zzhy?,
    @JvmField val subscriptionEvent: zzic?
) {
    override fun toString(): String = "BillingLog(client=$clientInfo, event=$event, subscriptionEvent=$subscriptionEvent)"

    companion object {
        /** A new record builder. */
        @JvmStatic
        fun zzv(): zziu = zziu()
    }
}

/** Builds a [zziv]: [zzk] sets the client info, [zzi] the API event, [zzj] the subscription event, [zzc] builds. */
class zziu internal constructor() {
    private var clientInfo: zzio? = null
    private var event: zzhy? = null
    private var subscriptionEvent: zzic? = null

    fun zzk(clientInfo: zzio): zziu = apply { this.clientInfo = clientInfo }

    fun zzi(event: zzhy): zziu = apply { this.event = event }

    fun zzj(event: zzic): zziu = apply { subscriptionEvent = event }

    fun zzc(): Any = zziv(clientInfo, event, subscriptionEvent)
}

/** Play Billing's log helpers (BillingHelper). */
object zzb {
    /** Logs a warning. */
    @JvmStatic
    fun zzk(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/** Writes billing log records; there is no log transport in this process, so they go to the debug log. */
class BillingLogWriter(context: Context) {
    private val packageName = context.packageName

    fun write(log: zziv) {
        Log.d("BillingLogger", "$packageName: $log")
    }
}
