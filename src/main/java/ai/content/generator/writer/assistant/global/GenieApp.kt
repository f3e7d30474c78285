/*
 * Starts the app-wide services once per process: background startup work, Firebase analytics,
 * crash reporting, messaging and live remote config, WorkManager with the injected worker factory,
 * the notification channel and the speech engine. Coroutines on appScope keep running after
 * onCreate returns. They re-apply the theme when night mode changes, pass each stored-preferences
 * snapshot to ThemeManager, and run one user-sync check. Hilt fills the lateinit fields during
 * super.onCreate(), so every use of them has to come after that call.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.R
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.annotation.CallSuper
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.messaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.DataStoreManager
import unnamed.LegacyLogger
import unnamed.Logs
import unnamed.SpeechEngine
import unnamed.ThemeSettingApplier
import unnamed.DataStoreManager.BILLING_NEEDED_PREF
import unnamed.DataStoreManager.ONBOARDING_PREF
import unnamed.DataStoreManager.RESTORING_AVAILABLE_PREF

@HiltAndroidApp(Application::class)
class GenieApp : Hilt_GenieApp(), Configuration.Provider {

    @Inject
    lateinit var textToSpeech: SpeechEngine

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var workerFactory: WorkerFactory

/**
 * Lives as long as the process and is never cancelled here. It defaults to the IO dispatcher, and
 * SupervisorJob keeps one failed child from cancelling the others.
 */
private val appScope = CoroutineScope(
Dispatchers.IO + SupervisorJob()
)

@CallSuper
override fun onCreate() {
super.onCreate()

// Кэшируем то, что будет использовано во время инициализации
// на чистых инсталлах(до прохождения онбординга) (ч.2)
appScope.launch {
// Catching Throwable means a failed startup task is only logged and never reaches the thread's
// uncaught-exception handler.
try {
SettingsManager.runStartupTasks()
} catch (t: Throwable) {
Logs.b("Startup tasks failed", t)
}
}

// Инициализация Firebase
FirebaseApp.initializeApp(applicationContext)
Firebase.analytics.setAnalyticsCollectionEnabled(true)
Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
// Лог токена в консоль
Firebase.messaging.token.addOnSuccessListener {
LegacyLogger.e("FCM", it)
}

val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    // These in-app defaults apply until fetched values are activated, so reads made before the
    // first fetch still get values.
    firebaseRemoteConfig.setDefaultsAsync(RemoteConfigManager.getDefaultMap(applicationContext))
    firebaseRemoteConfig.addOnConfigUpdateListener(
        object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Activating right away makes newly published values take effect in this session
                // without waiting for the next fetchAndActivate.
                firebaseRemoteConfig.activate()
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                LegacyLogger.e("remoteConfig", "update error = $error ")
            }
        }
    )
    Logs.plant(LegacyLogger.DebugTree(applicationContext))

    // Инициализация WorkManager
    WorkManager.initialize(this, workManagerConfiguration)

// Runs on the main thread. Because of distinctUntilChanged the first value always applies the
// theme, but a repeated equal value does not apply it again.
appScope.launch(Dispatchers.Main.immediate) {
    dataStoreManager.nightModePref.distinctUntilChanged().collect { nightMode ->
        ThemeSettingApplier(this@GenieApp).applyThemeSetting()
    }
}

// Сборщик настроечных параметров
appScope.launch(Dispatchers.Main.immediate) {
    // Every preferences snapshot goes to ThemeManager, which can write install settings back
    // through SettingsManager.
    dataStoreManager.getStoredPreferences().collect {
        ThemeManager.collectSettings(
            context = this@GenieApp,
            settings = it,
            updateInstallSettings = { installSettings ->
                SettingsManager.updateInstallSettings(dataStoreManager, installSettings)
            },
        )
    }
}

// Синхронизация пользователя ч.1
appScope.launch {
    // The sync check runs only while restoringAvailablePref is true, and it reads one snapshot of
    // the stored preferences.
    if (dataStoreManager.restoringAvailablePref.first()) {
        val preferences = dataStoreManager.getStoredPreferences().first()
        Logs.d("UserSync: restore canceled, prefs size = ${preferences.asMap().size}", null)
        // With three or more stored keys the restore flag is cleared. With two or fewer, for
        // example only the onboarding and restore keys, the billing-needed flag is cleared
        // instead.
        if (preferences.asMap().size > 2 && preferences.asMap().any { it.key != ONBOARDING_PREF }) {
            dataStoreManager.saveSetting(RESTORING_AVAILABLE_PREF, false)
        } else {
            dataStoreManager.saveSetting(BILLING_NEEDED_PREF, false)
        }
    }
}

    val channelName = getString(R.string.default_notification_channel_name)
    // Other code that posts notifications must use the same channel id. On later launches,
    // creating an existing channel does not change its importance.
    val channel = NotificationChannel("cloud_channel_id", channelName, NotificationManager.IMPORTANCE_HIGH)

    channel.setShowBadge(true)
    channel.lockscreenVisibility =
        Notification.VISIBILITY_PUBLIC

    NotificationManagerCompat.from(this).createNotificationChannel(channel)

    // Инцициализация TextToSpeech
    textToSpeech.run {
        // TextToSpeech starts up asynchronously, and initListener is called once the engine is
        // ready or has failed.
        engine = TextToSpeech(context, initListener)
    }

    val appInitializer = AppInitializer()
    ConfigInit.install(appInitializer)
}

override val workManagerConfiguration: Configuration
    get() = Configuration.Builder()
        .setMinimumLoggingLevel(Log.VERBOSE)
        .setWorkerFactory(workerFactory)
        .build()
}
