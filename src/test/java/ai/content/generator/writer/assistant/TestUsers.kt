package ai.content.generator.writer.assistant

import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.LaunchActivity
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.models.GenieUser
import androidx.datastore.preferences.core.edit
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.common.api.Scope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.util.Base64
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.SyncedUserRepository

/** An unsigned JWT with these claims, shaped like a Google ID token. */
fun googleIdToken(claims: String): String {
    val encoder = Base64.getUrlEncoder().withoutPadding()
    return encoder.encodeToString("""{"alg":"RS256","typ":"JWT"}""".toByteArray()) + "." +
        encoder.encodeToString(claims.toByteArray()) + ".c2lnbmF0dXJl"
}

/** Google account [sub] ([first] [last]), with its ID token, as Google sign-in returns it. */
fun googleAccount(sub: String, first: String = "Ada", last: String = "Lovelace"): GoogleSignInAccount {
    val email = "${first.lowercase()}@example.com"
    val exp = System.currentTimeMillis() / 1000 + 3600
    val token = googleIdToken("""{"iss":"https://accounts.google.com","sub":"$sub","email":"$email","name":"$first $last","exp":$exp}""")
    return GoogleSignInAccount.zaa(sub, token, email, "$first $last", first, last, null, exp, sub, HashSet<Scope>())
}

/** The user record the app keeps at users/{uid}. */
fun storedUser(uid: String): GenieUser =
    offMain { SyncedUserRepository.databaseRef.child("users").child(uid).get().await() }
        .getValue(GenieUser::class.java)!!

/**
 * A returning user (onboarding, new-version screen and introduction seen, Google account [sub]
 * stored, 500 free intro credits) opens the app: the launcher activity signs in and starts the
 * navigation screen, which is returned. On a [firstRun] onboarding and the new-version screen are
 * still to come.
 */
fun startSignedIn(sub: String, firstRun: Boolean = false): NavigationActivity {
    val app = RuntimeEnvironment.getApplication() as GenieApp
    Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
    val store = app.dataStoreManager
    offMain {
        store.dataStore.edit {
            it[store.onboardingPref] = !firstRun
            it[store.shownNewVersionPref] = !firstRun
            it[store.introductionShownPref] = true
        }
    }
    val account = googleAccount(sub)
    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail().requestIdToken(AppConfig.googleServerClientId).build()
    Storage.getInstance(app).saveDefaultGoogleSignInAccount(account, options)

    val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    eventually { assertTrue(launcher.isFinishing) }
    val next = shadowOf(app).nextStartedActivity
    assertEquals(if (firstRun) "ONBOARDING_DESTINATION" else "CHAT_DESTINATION", next.getStringExtra("INTENT_KEY_NAV_FIRST_DESTINATION"))
    val activity = Robolectric.buildActivity(NavigationActivity::class.java, next).setup().get()
    settle()
    return activity
}
