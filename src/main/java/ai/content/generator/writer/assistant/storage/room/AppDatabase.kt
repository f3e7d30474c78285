/*
 * Room database holding the HistoryItem and ChatConversation tables at schema version 2.
 * HistoryConverters maps field types Room cannot store directly, and no schema file is exported.
 */
package ai.content.generator.writer.assistant.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.ChatConversation
import unnamed.GenieDao
import unnamed.HistoryItem

/**
 * Room generates the implementation. dao() exposes GenieDao for this database.
 */
@Database(entities = [HistoryItem::class, ChatConversation::class], version = 2, exportSchema = false)
@TypeConverters(HistoryConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dao(): GenieDao

}
