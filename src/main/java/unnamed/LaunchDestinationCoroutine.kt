/*
 * Picks the start screen at launch and publishes it through startDestination. The checks run in
 * order: onboarding not yet shown, then the new-version screen not yet shown, then whether an
 * account can be fetched. The first check that applies decides the screen.
 */
package unnamed

import ai.content.generator.writer.assistant.global.LaunchActivity
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first

suspend fun LaunchActivity.launchDestination() {
    val user = SyncedUserRepository.userState.value
    val expiration = user?.registeredEpochMs
        ?.let { regTime ->
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(regTime),
                ZoneId.systemDefault()
            ).truncatedTo(ChronoUnit.DAYS).plusDays(2)

        }
    val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
    val isExpired = expiration?.let { today.isAfter(it) } ?: false
    val destination: String = when {
        dataStoreManager.onboardingShown.first().not() -> "ONBOARDING_DESTINATION"
        dataStoreManager.newVersionShown.first().not() -> "NEW_VERSION_DESTINATION"
        else -> {
            // Reached only after both screens have been shown; a null account leads to account
            // setup, and any account leads to chat.
            if (SyncedUserRepository.fetchAccount(this) == null) "ACCOUNT_DESTINATION"
            else "CHAT_DESTINATION"
        }
    }

    startDestination.value = destination
}
