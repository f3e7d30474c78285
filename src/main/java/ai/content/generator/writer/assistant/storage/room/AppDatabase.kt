package ai.content.generator.writer.assistant.storage.room

import androidx.room.RoomDatabase
import unnamed.HistoryRepository

/**
 * Room generates the implementation. dao() exposes HistoryRepository for this database.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun dao(): HistoryRepository

}
