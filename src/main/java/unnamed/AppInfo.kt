/*
 * Collects app-wide helpers: event logging, formatting of timestamps and numbers, the device name,
 * per-user app icon and label lookup through LauncherApps, install age in days, and a Play
 * services check. Most lookups catch their own exceptions, log them through Logs and return a
 * fallback (null, -1, a placeholder label or an alternate string) instead of throwing.
 * formatTimestamp uses tryOrNull and orAlternate together, and getAppIcon and getAppName share the
 * private launcherApps extension. The coroutine helpers turn failures into null but let
 * cancellation propagate.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.UserHandle
import com.google.android.gms.common.GoogleApiAvailability
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

object AppInfo {

    /** The object itself, as Java callers name it. */
    @JvmField
    val instance = this

    @JvmStatic
    fun logEvent(name: String) {
        EventLogger.log(NamedEvent(name))
    }

    fun formatTimestamp(instant: Instant): String {
        val formatter = DateTimeFormatter.ofPattern("EEE, HH:mm:ss - d MMM yyyy").withLocale(Locale("EN", "NL"))
        // A formatting failure is logged by tryOrNull and becomes null, which orAlternate then
        // replaces with the error text.
        val parisTime = tryOrNull {
            ZonedDateTime.ofInstant(instant, ZoneId.of("Europe/Paris")).format(formatter)
        }
        return orAlternate(parisTime ?: "", "error, instant=$instant")
    }

    /** [formatThousands], as the write screen's character counter names it. */
    @JvmStatic
    fun formatNumber(value: Int?): String = formatThousands(value)

    fun formatThousands(value: Int?): String {
        if (value == null) {
            return ""
        }
        val s = value.toString()
        val result = StringBuilder()
        for (i in s.indices) {
            // A dot goes before each digit that starts a group of three counted from the right,
            // but not right after a leading minus sign: -1234567 becomes -1.234.567, while -123
            // stays -123.
            if ((s.length - i) % 3 == 0 && i > 0 && s[i - 1] != '-') {
                result.append('.')
            }
            result.append(s[i])
        }
        return result.toString()
    }

    val deviceName: String = run {
        // Only the first character of the brand is title-cased, so "samsung" with model "SM-G991B"
        // gives "Samsung SM-G991B".
        val manufacturer = Build.BRAND.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString()
        }
        val model = Build.MODEL
        "$manufacturer $model"
    }

    fun getAppIcon(packageName: String?, handle: UserHandle?, context: Context): Drawable? {
        val packageManager = context.packageManager
        val icon = try {
            context.launcherApps().getApplicationInfo(packageName, 0, handle).loadIcon(packageManager)
        } catch (e: Exception) {
            if (e !is PackageManager.NameNotFoundException) {
                Logs.error("Error getting app icon. packageName: $packageName - userHandle: $handle", e)
            }
            null
        }
        val badgedIcon = try {
            // When the icon lookup failed, icon is null and the !! throws here; that is caught and
            // logged, and the method returns null.
            packageManager.getUserBadgedIcon(icon!!, handle)
        } catch (e: Exception) {
            Logs.error("Error getting badged icon. packageName: $packageName - userHandle: $handle", e)
            null
        }
        // The plain icon is returned if badging fails.
        return badgedIcon ?: icon
    }

    fun getAppName(packageName: String?, handle: UserHandle?, context: Context): String {
        val appName = try {
            val appName = context.launcherApps().getApplicationInfo(packageName, 0, handle)?.loadLabel(context.packageManager)
            // loadLabel returns a CharSequence, so a label that is not a plain String also ends up
            // null and falls back.
            appName as? String
        } catch (e: Exception) {
            if (e !is PackageManager.NameNotFoundException) {
                Logs.error("Error getting app name. packageName: $packageName - userHandle: $handle", e)
            }
            null
        }
        // Any handle other than the one for uid 0 gets the private-space suffix in both branches
        // below.
        val isRootUser = handle == UserHandle.getUserHandleForUid(0)

        val app = context.getString(R.string.app)
        val privateSpace = context.getString(R.string.privateSpace)
        val fallback = "$app ($packageName${if (!isRootUser) " - $privateSpace" else ""})"
        // A label equal to the package name counts as missing, so the result is then, for example,
        // "<app> (com.example - <privateSpace>)".
        return if (appName != packageName && appName != null) {
            appName + if (!isRootUser) " ($privateSpace)" else ""
        } else {
            fallback
        }
    }

    fun getInstallDays(context: Context): Long {
        return try {
            // Both ends are truncated to midnight before subtracting, so the result counts
            // calendar days rather than elapsed 24-hour periods.
            val now: ZonedDateTime = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
            val firstInstall = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(
                    context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                ),
                ZoneId.systemDefault()
            ).truncatedTo(ChronoUnit.DAYS)

            Duration.between(firstInstall, now).toDays()
        } catch (e: Exception) {
            Logs.error("Error calculating installation days", e)
            -1
        }
    }

    fun orAlternate(value: String?, alternate: String): String =
        if (value == null || value.isBlank()) alternate else value

    fun isPlayServicesUsable(context: Context): Boolean {
        // Status codes accepted as usable: success, service updating, update required
        val usableCodes = listOf(0, 18, 2)
        val status = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        } catch (e: Exception) {
            Logs.error("Error calling isGooglePlayServicesAvailable()", e)
            // A thrown exception yields 0, which is in the accepted list, so a failed check still
            // returns true.
            0
        }
        return usableCodes.any { it == status }
    }

    fun <T> CancellableContinuation<T>.resumeIfActive(result: Result<T>) {
        // Skipping an inactive continuation means one that was already resumed or cancelled is not
        // resumed a second time.
        if (isActive) {
            resumeWith(result)
        }
    }

    // Runs the block, logs any failure and returns null in that case
    inline fun <T> tryOrNull(block: () -> T): T? {
        val result = runCatching(block)
        result.exceptionOrNull()?.let { Logs.exception(it) }
        return result.getOrNull()
    }

    suspend fun <T> tryOrNullSuspending(onError: ((Throwable) -> Unit)?, block: suspend () -> T): T? {
        // runCatching also catches CancellationException, which is why the error branch below
        // checks for cancellation before reporting.
        val result = runCatching { block() }
        result.exceptionOrNull()?.let {
            // A cancelled caller is not turned into null: its cancellation propagates.
            currentCoroutineContext().ensureActive()
            // The caller's handler runs before the exception is logged, and only when the
            // coroutine is still active.
            onError?.invoke(it)
            Logs.exception(it)
        }
        return result.getOrNull()
    }
}

/**
 * The service is looked up by class on each call.
 */
private fun Context.launcherApps(): LauncherApps = getSystemService(LauncherApps::class.java)
