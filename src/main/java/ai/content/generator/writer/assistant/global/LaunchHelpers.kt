package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.R
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.delay
import unnamed.LogoPulseAnimator
import unnamed.launchDestination

internal fun createLogoViews(activity: LaunchActivity): List<View> =
    listOf(R.id.logo_one, R.id.logo_two, R.id.logo_three).map { activity.findViewById(it) }

/**
 * Brings the logos in one after another, then picks where the app starts.
 */
internal suspend fun LaunchActivity.animateLogoIntro() {
    logoViews.forEachIndexed { index, view ->
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(index * 150L).setDuration(600L)
    }
    delay(1000L)
    launchDestination()
}

internal suspend fun pulseLogos(activity: LaunchActivity) = LogoPulseAnimator(activity).pulse()

internal fun Activity.manageImmersiveSystemUI(root: View, immersiveFlags: Int, displayCutoutMode: Int) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes = window.attributes.apply { layoutInDisplayCutoutMode = displayCutoutMode }
    }
    WindowInsetsControllerCompat(window, root).run {
        hide(immersiveFlags)
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * A store page (`market://details?id=…`, as a cloud message carries it) in the store app, as
 * FirebaseCloudMessageService opens it; the web page when no store app is installed.
 */
internal fun Activity.openGooglePlay(storeUri: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)).setPackage("com.android.vending"))
    } catch (e: ActivityNotFoundException) {
        openWebsite("https://play.google.com/store/apps/details?" + Uri.parse(storeUri).query)
    }
}

internal fun Activity.openWebsite(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
