package unnamed

import androidx.work.impl.utils.futures.SettableFuture
import java.io.File
import kotlinx.coroutines.Job

/*
 * Library states that LambdaDispatcher kinds 16 to 21 act on (DataStore, WorkManager, OkHttp and
 * list filtering).
 */

/**
 * A data store kept in one file (androidx.datastore SingleProcessDataStore): results holds its latest
 * state, openFiles the paths of the stores in use, under lock. One store per file at a time.
 */
class FileStore(private val file: File) {
    @JvmField
    val results = StateHolder()

    init {
        synchronized(lock) {
            check(openFiles.add(file.absolutePath)) { "There are multiple DataStores active for the same file: $file." }
        }
    }

    fun getFile(): File = file

    /** The state the store ends in when reading or writing failed (DataStore's Final). */
    class Failure(@JvmField val throwable: Throwable)

    /** The store's current state; emit replaces it. */
    class StateHolder {
        @Volatile
        @JvmField
        var value: Any? = null

        fun emit(state: Any?) {
            value = state
        }
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val openFiles: MutableSet<String> = HashSet()
    }
}

/**
 * The future of a coroutine worker's job (androidx.work JobListenableFuture); LambdaDispatcher kind
 * 20, run on the job's completion, cancels or fails it with the job.
 */
class EventOutlet(@JvmField val job: Job) {
    @JvmField
    val future: SettableFuture<Any?> = SettableFuture.create()
}

/** A disk cache (okhttp DiskLruCache): closed is set once writing its journal failed. */
class DiskCache {
    @Volatile
    @JvmField
    var closed = false
}

/** A named group of keys. */
class Group(@JvmField val members: MutableList<Any?>)

/** The keys shown in a filtered list: items, the groups of keys and the hidden keys. */
class FilterState(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val groups: Lazy<Map<Any?, Group>>,
    @JvmField val hidden: Lazy<List<Any?>>
)

/** An option of a menu. */
class OptionEntry(@JvmField val value: Any?)

/** Handles the option picked. */
fun interface OptionHandler {
    fun onOption(entry: OptionEntry)
}

/** Hands entry to handler when run. */
class OptionAction(@JvmField val kind: Int, @JvmField val handler: OptionHandler, @JvmField val entry: OptionEntry) : Runnable {
    override fun run() = handler.onOption(entry)
}
