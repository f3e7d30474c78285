package ai.content.generator.writer.assistant

import ai.content.generator.writer.assistant.models.GenieUser
import java.util.Base64
import kotlinx.coroutines.tasks.await
import unnamed.SyncedUserRepository

/** An unsigned JWT with these claims, shaped like a Google ID token. */
fun googleIdToken(claims: String): String {
    val encoder = Base64.getUrlEncoder().withoutPadding()
    return encoder.encodeToString("""{"alg":"RS256","typ":"JWT"}""".toByteArray()) + "." +
        encoder.encodeToString(claims.toByteArray()) + ".c2lnbmF0dXJl"
}

/** The user record the app keeps at users/{uid}. */
fun storedUser(uid: String): GenieUser =
    offMain { SyncedUserRepository.databaseRef.child("users").child(uid).get().await() }
        .getValue(GenieUser::class.java)!!
