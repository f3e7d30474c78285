/*
 * Checks that RemoveOldContentWorker, built through the worker factory that GenieApp configures,
 * deletes history older than the stored number of months. The test seeds one item 200 days old and
 * one 10 days old, and stores a limit of 3 months. It builds WorkerParameters by hand around a
 * single-thread executor, runs startWork, and expects success with only the newer item left.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.storage.room.AppDatabase
import androidx.room.Room
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.preferences.core.edit
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.HistoryItem

@RunWith(RobolectricTestRunner::class)
class RemoveOldContentWorkerTest {
    @Test
    fun itRemovesHistoryOlderThanTheStoredMonthsThroughTheAppsWorkerFactory() {
        val app = RuntimeEnvironment.getApplication() as GenieApp
        // The database file the app's Hilt module opens.
        val dao = Room.databaseBuilder(app, AppDatabase::class.java, "Gently_room_database").build().dao()
        // One day in milliseconds: 24 x 60 x 60 x 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        offMain {
            // 200 days is well past 3 months, while 10 days is inside the limit, so only this row
            // should go.
            dao.insert(HistoryItem(now - 200 * day, "Old question", "Old answer", 1))
            dao.insert(HistoryItem(now - 10 * day, "New question", "New answer", 1))
            app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.storageMonthsPref] = 3 }
        }

        // One executor serves as both the background executor and the task executor.
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, RemoveOldContentWorker::class.java.name, parameters)
        // get() blocks until the worker finishes, so the history check below sees its result.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())

        assertEquals(listOf("New question"), offMain { dao.getAllHistoryItems().first() }.map { it.question })
    }

    /**
     * A future that is already complete, which the updater callbacks return.
     */
    private fun done() = CallbackToFutureAdapter.getFuture<Void> { it.set(null) }
}
