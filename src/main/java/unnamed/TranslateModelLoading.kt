package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.concurrent.CancellationException

/*
 * ML Kit translate's model loading (TranslatorImpl and TranslateModelLoader internals, as
 * TaskRouter's default kind uses them): one loader per language; its first request waits
 * settings.delaySeconds on the UI thread, then makes sure the language's model is downloaded
 * (through the ML Kit stand-in's RemoteModelManager).
 */

/** The model of one language, the key of its loader. */
class LanguageModelKey(@JvmField val language: String)

/** One [ModelLoader] per language, for the process. */
class ModelLoaderRegistry private constructor() {
    private val loaders = HashMap<String, ModelLoader>()

    /** The loader of [key]'s language; a missing one is made when [create] is set, else null. */
    fun getLoader(key: LanguageModelKey, create: Boolean): ModelLoader? = synchronized(loaders) {
        loaders[key.language] ?: if (create) ModelLoader(key).also { loaders[key.language] = it } else null
    }

    companion object {
        private val instance = ModelLoaderRegistry()

        @JvmStatic
        fun getInstance(): ModelLoaderRegistry = instance
    }
}

/** Loads one language's model: [loadTask] is its running or finished load, [cancellation] cancels its wait. */
class ModelLoader(@JvmField val key: LanguageModelKey) {
    @JvmField
    var loadTask: Task<Void?>? = null

    @JvmField
    var cancellation: CancellationTokenSource? = null

    @JvmField
    val settings = Settings(0f)

    /** How long the first load waits before it checks the model. */
    class Settings(@JvmField val delaySeconds: Float)

    /** The loader's debug log. */
    class Logger {
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }
    }

    companion object {
        @JvmField
        val LOG = Logger()
    }
}

/** After the wait: downloads the loader's model if it is not on the device yet (kind 22). */
class ContinuationHandler(
    @JvmField val kind: Int,
    @JvmField val loader: ModelLoader,
    @JvmField val conditions: DownloadConditions
) : Continuation<Any?, Task<Void?>> {
    override fun then(task: Task<Any?>): Task<Void?> {
        val model = TranslateRemoteModel.Builder(loader.key.language).build()
        return RemoteModelManager.getInstance().download(model, conditions)
    }
}

/** Ends a load: the wait is over, and a failed load is forgotten so the next request tries again. */
class LoadCompletion(@JvmField val loader: ModelLoader) : Continuation<Void?, Void?> {
    override fun then(task: Task<Void?>): Void? {
        loader.cancellation = null
        if (!task.isSuccessful) {
            loader.loadTask = null
            throw task.exception ?: CancellationException("Model loading was cancelled")
        }
        return null
    }
}

/** One request's view of a load: succeeds or fails with it. */
class LoaderContinuation(@JvmField val loader: ModelLoader, @JvmField val kind: Int) : Continuation<Void?, Void?> {
    override fun then(task: Task<Void?>): Void? {
        if (!task.isSuccessful) throw task.exception ?: CancellationException("Model loading was cancelled")
        return null
    }
}

/** The UI thread's handler that model loading runs on (ML Kit MLTaskExecutor). */
class UiThread private constructor() {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    companion object {
        private val shared by lazy { UiThread() }

        @JvmStatic
        fun getInstance(): UiThread = shared
    }
}

/** The languages translation knows. */
object LanguageTables {
    @JvmField
    val table = zzx(TranslateLanguage.getAllLanguages())
}

/** A table of language codes (shaded collection in mlkit_translate). */
class zzx(@JvmField val languages: List<String>)

/** An immutable set of language codes (shaded ImmutableSet in mlkit_translate): [zzd_3] iterates it. */
class zzac internal constructor(private val items: Set<String>) {
    fun zzd_3(): Iterator<String> = items.iterator()

    companion object {
        /** The empty set. */
        @JvmStatic
        fun zzj(): zzac = zzac(emptySet())
    }
}

/** Builds a [zzac]: [zzc] adds a code, [zzd] builds. */
class zzab {
    private val items = LinkedHashSet<String>()

    fun zzc(item: String): zzab = apply { items += item }

    fun zzd(): zzac = zzac(LinkedHashSet(items))
}

/** Builds a list of tasks (shaded ImmutableList.Builder in mlkit_translate): [zzc] adds, [zzd] builds. */
class zzu {
    private val items = ArrayList<Task<*>>()

    fun zzc(task: Task<*>): zzu = apply { items += task }

    fun zzd(): List<Task<*>> = items.toList()
}
