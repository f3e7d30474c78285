/*
 * Launcher screen with two paths. If a tapped cloud message started it, it opens the message's
 * target from the intent extras and finishes. Otherwise it plays the logo animation and hands each
 * value posted to startDestination to LambdaDispatcher with code 8. Unknown message types are
 * logged and fall back to the chat destination.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.databinding.LaunchBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DataStoreManager
import unnamed.LambdaDispatcher
import unnamed.Logs
import unnamed.NavigationHelper

@SuppressLint("CustomSplashScreen", "UnsafeOptInUsageError")
@AndroidEntryPoint(AppCompatActivity::class)
class LaunchActivity : Hilt_LaunchActivity() {
private val binding: LaunchBinding by lazy { LaunchBinding.inflate(layoutInflater) }
val logoViews by lazy {
createLogoViews(this@LaunchActivity)
}

@Inject
lateinit var dataStoreManager: DataStoreManager
/**
 * Observed with this activity as lifecycle owner, so posted values are delivered only while the
 * activity is at least started.
 */
val startDestination = MutableLiveData<String>()

/**
 * The alpha and scale values are set before either coroutine starts. Both coroutines run in
 * lifecycleScope and are cancelled when the activity is destroyed.
 */
private fun startIntroAnimation() {
// Начальное состояние
logoViews.forEach { view ->
view.alpha = 0f
view.scaleX = 2.15f
view.scaleY = 2.15f
}

// Анимация появления
lifecycleScope.launch {
    animateLogoIntro()
}

// Анимация "дыхания"
lifecycleScope.launch {
    pulseLogos(this@LaunchActivity)
}
}

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
setContentView(binding.root)
val cloudMessageType = intent.getStringExtra("KEY_CLOUD_MESSAGE_TYPE")
// A notification tap carries a message type. Without one, the normal launch path below runs.
if (cloudMessageType != null) {
val cloudMessageExtra = intent.getStringExtra("KEY_CLOUD_MESSAGE_EXTRA")
when (cloudMessageType) {
"CLOUD_ACTION_OPEN_GOOGLE_PLAY" -> openGooglePlay(cloudMessageExtra.orEmpty())
"CLOUD_ACTION_DEEPLINK" -> {
// A deep link with no extra goes to "CHAT_DESTINATION".
val navIntent = NavigationHelper.createNavigationIntent(
applicationContext, cloudMessageExtra ?: "CHAT_DESTINATION",
)
startActivity(navIntent)
}

            "CLOUD_ACTION_OPEN_WEBSITE" -> openWebsite(cloudMessageExtra.orEmpty())

            else -> {
                "cloudMessageExtraUnknown".apply {
                    // The Throwable is created only so the report carries the marker text and a
                    // stack trace; nothing is thrown.
                    Logs.b(
                        "cloudMessageExtra=$cloudMessageExtra type=$cloudMessageType", Throwable(this)
                    )
                }
                val defaultIntent = NavigationHelper.createNavigationIntent(applicationContext, "CHAT_DESTINATION")
                startActivity(defaultIntent)
            }
        }
        // Finishing and returning skips the observer and the animation, so this screen does not
        // stay behind the opened target.
        finish()
        return
    }
    // The observer is registered before the animation starts, so a destination posted during the
    // intro is still handled.
    startDestination.observe(this) { LambdaDispatcher(this@LaunchActivity, 8).invoke(it) }
    // Запускаем анимацию
    startIntroAnimation()

    manageImmersiveSystemUI(
        root = binding.root,
        immersiveFlags = WindowInsetsCompat.Type.systemBars(),
        displayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
    )

}

}
