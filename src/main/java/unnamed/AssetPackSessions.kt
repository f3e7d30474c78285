package unnamed

import android.os.Bundle

/**
 * The asset-pack download sessions being tracked, by session id (Play Core asset delivery); a
 * status update bundle names its session with "session_id" and carries per-pack keys.
 */
class SessionTracker {
    @JvmField
    val sessions: MutableMap<Int, SessionRecord> = HashMap()

    companion object {
        /** The pack an update bundle is about: the first of its "pack_names", or "" when it names none. */
        @JvmStatic
        fun keySuffix(extras: Bundle): String = extras.getStringArrayList("pack_names")?.firstOrNull() ?: ""
    }
}

/** One tracked session and its [state]. */
class SessionRecord(@JvmField val state: State) {
    /** The pack's current status, an AssetPackStatus code. */
    class State(@JvmField var status: Int)
}

/** Per-pack bundle keys. */
object KeyFormat {
    /** The key of [key] for one pack, e.g. "status:pack1". */
    @JvmStatic
    fun join(key: String, suffix: String): String = "$key:$suffix"
}

/** Shared helpers. */
object KotlinUtils {
    /** Throws the NullPointerException Kotlin throws for a null non-null parameter [name] (ViewBindingLambda). */
    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }

    /**
     * True when a reported AssetPackStatus would not move a tracked one forward: a failed (5) or
     * canceled (6) session keeps its status, a completed (4) one stays completed, a transferring
     * (3) one does not go back to pending, downloading or waiting (1, 2, 7, 8), and a downloading
     * (2) one not back to pending (1, 8).
     */
    @JvmStatic
    fun statusMatches(tracked: Int, reported: Int): Boolean = when (tracked) {
        5, 6 -> true
        4 -> reported != 4
        3 -> reported == 1 || reported == 2 || reported == 7 || reported == 8
        2 -> reported == 1 || reported == 8
        else -> false
    }

    /** Kotlin's parameter null check (Intrinsics.checkNotNullParameter), as ClickActionListener names it. */
    @JvmStatic
    fun requireParameter(value: Any?, name: String) = NullChecks.checkParameterNotNull(value, name)
}
