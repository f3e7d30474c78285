package ai.content.generator.writer.assistant.storage.room

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.AnswerTranslation
import unnamed.GenieChat

/**
 * Room columns for the list-valued fields, as JSON text: a write item's translations and a
 * conversation's turns. Defaults are written too, so a turn's userPictureUrl is kept as stored and
 * not recomputed when read back; @Transient fields (loading flags, voice label) are not stored.
 */
class HistoryConverters {

    @TypeConverter
    fun translationsToJson(translations: List<AnswerTranslation>?): String? =
        translations?.let { json.encodeToString(translationListSerializer, it) }

    @TypeConverter
    fun jsonToTranslations(value: String?): List<AnswerTranslation>? =
        value?.let { json.decodeFromString(translationListSerializer, it) }

    @TypeConverter
    fun chatsToJson(chats: List<GenieChat>): String =
        json.encodeToString(chatListSerializer, chats)

    @TypeConverter
    fun jsonToChats(value: String): List<GenieChat> =
        json.decodeFromString(chatListSerializer, value)

    private companion object {
        val json = Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
        }
        val translationListSerializer = ListSerializer(AnswerTranslation.serializer())
        val chatListSerializer = ListSerializer(GenieChat.serializer())
    }
}
