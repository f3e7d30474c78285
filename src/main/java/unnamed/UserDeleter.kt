/*
 * Soft-deletes a user by overwriting their record at users/<userId> in the synced database. The
 * new GenieUser keeps the ID, registration fields, consumed credits and blocking data, clears most
 * other fields and adds a deletion timestamp.
 */
package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import java.time.ZoneId
import java.time.ZonedDateTime

class UserDeleter(
        private val user: GenieUser
    ) {
        suspend fun deleteUser() {
            val email = user.userId
            val totalCreditsConsumed = user.consumedFreeCredits
            val isUserBlocked = user.isUserBlocked
            val userBlockingDate = user.blockingDate
            val registeredTimeInMillis = user.registeredEpochMs
            val registered = user.registered

            // Generate the deletedAt timestamp
            val zone = ZoneId.of("UTC")
            // Stored as the ISO-8601 text of the current UTC time, with its zone suffix included.
            val deletedAt = ZonedDateTime.now(zone).toString()

            val updatedUser = GenieUser(
                email, null, null, null, null, null, null, 0L, registeredTimeInMillis,
                registered, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, totalCreditsConsumed, isUserBlocked, true, userBlockingDate, deletedAt
            )

            try {
                val usersRef = SyncedUserRepository.databaseRef.child("users")
                // A null userId throws NullPointerException inside the try block, so it is logged
                // like any write failure and not passed on to the caller.
                usersRef.child(email!!)
                    .setValue(updatedUser).await()

            } catch (e: Throwable) {
                // A cancellation goes on to the caller; failures are only logged, so callers
                // cannot tell whether the record was overwritten.
                if (e is CancellationException) throw e
                Logs.instance.error("Error deleting user=$user", e)
            }
        }
    }
