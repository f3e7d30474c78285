package unnamed

import ai.content.generator.writer.assistant.global.RemoveOldContentWorker
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The singleton component SwitchingProvider2 serves (Hilt's generated SingletonC): the application
 * context and one provider per binding, each a SwitchingProvider2 with its id. The database and the
 * store are built once; the DAO and the API are asked for on each get().
 */
class AppComponent(context: Context) {
    @JvmField val contextModule = ContextModule(context)
    @JvmField val databaseProvider: Provider<Any?> = Providers.memoize(SwitchingProvider2(this, 1))
    @JvmField val daoProvider: Provider<Any?> = SwitchingProvider2(this, 0)
    @JvmField val apiProvider: Provider<Any?> = SwitchingProvider2(this, 4)
    @JvmField val dataStoreProvider: Provider<Any?> = Providers.memoize(SwitchingProvider2(this, 2))
}

/** The application context the component hands out (Hilt's ApplicationContextModule). */
class ContextModule(@JvmField val context: Context)

/** Room.databaseBuilder under the name SwitchingProvider2 calls. */
object DatabaseFactory {
    @JvmStatic
    fun <T : RoomDatabase> builder(context: Context, klass: Class<T>, name: String): DatabaseBuilder<T> =
        DatabaseBuilder(Room.databaseBuilder(context, klass, name))
}

/**
 * A Room database builder with its migration flags and callbacks as fields (RoomDatabase.Builder's
 * requireMigration, allowDestructiveMigrationOnDowngrade and callbacks); build() hands them to Room.
 */
class DatabaseBuilder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
    @JvmField var migrationRequired = true
    @JvmField var destructiveMigrationAllowed = false
    @JvmField val callbacks = mutableListOf<RoomDatabase.Callback>()

    fun build(): T {
        if (!migrationRequired) {
            builder.fallbackToDestructiveMigration(true)
        } else if (destructiveMigrationAllowed) {
            builder.fallbackToDestructiveMigrationOnDowngrade(true)
        }
        callbacks.forEach { builder.addCallback(it) }
        return builder.build()
    }
}

/** The callback SwitchingProvider2 registers on the database; it keeps the context and adds nothing to Room's own steps. */
class DatabaseCallback(val context: Context) : RoomDatabase.Callback()

/**
 * The worker factory of SwitchingProvider2 id 5 (Hilt's RemoveOldContentWorker_AssistedFactory):
 * builds the worker with the store and the DAO of [provider]'s component.
 */
internal class ProviderBackedFactory(private val provider: SwitchingProvider2) : WorkerAssistedFactory<RemoveOldContentWorker> {
    override fun create(context: Context, parameters: WorkerParameters): RemoveOldContentWorker =
        RemoveOldContentWorker(
            context,
            parameters,
            provider.module.dataStoreProvider.get() as DataStoreManager,
            provider.module.daoProvider.get() as GenieDao,
        )
}
