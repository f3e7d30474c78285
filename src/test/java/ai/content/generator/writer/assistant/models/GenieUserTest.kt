/*
 * Reads a GenieUser with the default Json configuration, in which every key given must be one the
 * class declares. It checks that encoding leaves out fields still at their defaults, and that the
 * round trip gives an equal user.
 */
package ai.content.generator.writer.assistant.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class GenieUserTest {
    @Test
    fun readsAUserThroughItsSerializerAndWritesOnlyWhatDiffersFromTheDefaults() {
        val user = Json.decodeFromString(
            GenieUser.serializer(),
            """{"userId":"u1","credits":12,"isUserBlocked":true,
               "purchaseHistory":[{"orderId":"o1","credits":100,"quantity":1}]}"""
        )
        assertEquals("u1", user.userId)
        assertEquals(12L, user.credits)
        assertEquals(true, user.isUserBlocked)
        // Absent non-null dates read as their default, not null.
        assertEquals("", user.blockingDate)
        assertEquals(listOf(GenieUser.CreditPurchase(orderId = "o1", credits = 100, quantity = 1)), user.purchaseHistory)

        // The default Json does not encode default values, so fields the input never set, such as
        // deletedDate and email, stay out of the text.
        val text = Json.encodeToString(GenieUser.serializer(), user)
        assertFalse(text, text.contains("deletedDate") || text.contains("email"))
        assertEquals(user, Json.decodeFromString(GenieUser.serializer(), text))
    }
}
