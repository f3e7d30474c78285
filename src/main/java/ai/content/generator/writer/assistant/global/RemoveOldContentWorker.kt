/*
 * Deletes history entries older than the configured number of retention months. A setting of 0
 * turns deletion off, and the job reports success either way.
 */
package ai.content.generator.writer.assistant.global

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import java.time.ZoneId
import java.time.ZonedDateTime
import unnamed.DataStoreManager
import unnamed.GenieDao

@HiltWorker
internal class RemoveOldContentWorker @AssistedInject constructor(
@Assisted context: Context,
@Assisted parameters: WorkerParameters,
private val dataStoreManager: DataStoreManager,
private val genieDao: GenieDao,
) : CoroutineWorker(context, parameters) {
override suspend fun doWork(): Result {
val monthCount = dataStoreManager.historyRetentionMonthsPref.first()
if (monthCount != 0) {
// The cutoff is taken in UTC and passed in epoch milliseconds. For example, with a setting of 3,
// entries older than exactly three months before now are deleted.
val removeUntil = ZonedDateTime.now(ZoneId.of("UTC")).minusMonths(monthCount.toLong())
genieDao.deleteOlderThan(removeUntil.toEpochSecond() * 1000)
}
return Result.success()
}
}
