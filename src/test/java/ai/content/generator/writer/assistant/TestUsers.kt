package ai.content.generator.writer.assistant

import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.LaunchActivity
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.models.GenieUser
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import androidx.datastore.preferences.core.edit
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import java.util.Base64
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * navigation screen, which is returned.
 */
fun startSignedIn(sub: String): NavigationActivity {
    val app = RuntimeEnvironment.getApplication() as GenieApp
    Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
    val store = app.dataStoreManager
    offMain {
        store.dataStore.edit {
            it[store.onboardingPref] = true
            it[store.shownNewVersionPref] = true
            it[store.introductionShownPref] = true
        }
    }
    val account = googleAccount(sub)
    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail().requestIdToken(AppConfig.googleServerClientId).build()
    // Stored as Google's sign-in activity stores it: in the store and in its in-memory copy, which
    // a read of the signed-in account made in an earlier test of this process keeps.
    zbn.zba(app).zbc(options, account)

    return startFromLauncher("CHAT_DESTINATION")
}

/**
 * A new user (nobody signed in, 500 free intro credits, onboarding, new-version screen and
 * introduction still to come) opens the app: the navigation screen the launcher activity starts.
 */
fun startNewUser(): NavigationActivity {
    Firebase.auth.signOut()
    SyncedUserRepository.userState.value = null
    Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
    return startFromLauncher("ONBOARDING_DESTINATION")
}

/** Starts the launcher activity, checks it opens [firstDestination] and returns the navigation screen it starts. */
fun startFromLauncher(firstDestination: String): NavigationActivity {
    val app = RuntimeEnvironment.getApplication() as GenieApp
    val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    eventually { assertTrue(launcher.isFinishing) }
    val next = shadowOf(app).nextStartedActivity
    assertEquals(NavigationActivity::class.java.name, next.component?.className)
    assertEquals(firstDestination, next.getStringExtra("INTENT_KEY_NAV_FIRST_DESTINATION"))
    val activity = Robolectric.buildActivity(NavigationActivity::class.java, next).setup().get()
    settle()
    return activity
}

/** Taps the account screen's Google button and answers Google's sign-in activity with account [sub]. */
fun signInOnAccountScreen(activity: NavigationActivity, sub: String) {
    activity.findViewById<View>(R.id.googleButton).performClick()
    settle()
    val started = shadowOf(activity).nextStartedActivityForResult
    assertNotNull("sign-in intent started", started)
    val signInIntent = started.intent
    assertTrue(
        "Google sign-in intent: $signInIntent",
        signInIntent.action?.startsWith("com.google.android.gms.auth.") == true ||
            signInIntent.component?.className == "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
    )
    assertNotNull("sign-in configuration", signInIntent.getBundleExtra("config"))

    // As the sign-in activity answers: the account and the status, parcelled across processes.
    val result = Intent()
        .putExtra("googleSignInAccount", googleAccount(sub))
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, parcelled(result))
    settle(500)
}

/** [intent] written to a parcel and read back, as a result crossing processes arrives. */
fun parcelled(intent: Intent): Intent {
    val parcel = Parcel.obtain()
    try {
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { it.setExtrasClassLoader(Status::class.java.classLoader) }
    } finally {
        parcel.recycle()
    }
}
