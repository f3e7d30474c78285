// Stand-in for Play Billing's internal helpers (com.google.android.gms.internal.play_billing, part
// of com.android.billingclient:billing, not served) that an app's inlined copy of
// launchBillingFlow calls: a not-null check, first-or-default, an immutable copy, logging and the
// reading of a service answer's RESPONSE_CODE and DEBUG_MESSAGE.
@file:Suppress("ClassName")

package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.util.Log

object zzx {
    /** [value], or NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> zzc(value: T?, message: Any?): T = value ?: throw NullPointerException(message.toString())
}

object zzak {
    /** The first element of [items], or [defaultValue] when there is none. */
    @JvmStatic
    fun zza(items: Iterable<*>?, defaultValue: Any?): Any? = items?.firstOrNull() ?: defaultValue
}

object zzaf {
    /** An unmodifiable copy of [items]. */
    @JvmStatic
    fun zzj(items: Collection<*>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList<Any?>(items))
}

object zzb {
    @JvmStatic
    fun zzk(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun zzl(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    /** The answer's RESPONSE_CODE: ERROR (6) for no answer or a code that is not a number, OK (0) when absent. */
    @JvmStatic
    fun zzb(bundle: Bundle?, tag: String): Int {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!")
            return 6
        }
        @Suppress("DEPRECATION")
        return when (val code = bundle.get("RESPONSE_CODE")) {
            null -> 0
            is Int -> code
            else -> 6
        }
    }

    /** The answer's DEBUG_MESSAGE, or "" when there is none. */
    @JvmStatic
    fun zzg(bundle: Bundle?, tag: String): String = bundle?.getString("DEBUG_MESSAGE") ?: ""
}
