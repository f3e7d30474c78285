/*
 * Forwards Remote Config update callbacks into a coroutine producer so they can be collected as a
 * flow. The two listener classes differ only in the branch number they give the task. Errors
 * cancel the producer with the config exception as cause, and sends go through one private helper
 * that blocks the callback thread.
 */
package unnamed

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The listener behind the config-updates flow (firebase-config's
 * `RemoteConfigKt$configUpdates$1$registration$1`): each update goes to the producer through a
 * [ConfigUpdateListenerTask] (branch 0). An error cancels the producer.
 */
class ConfigUpdatesListener(val producer: ProducerScope<ConfigUpdate>) : ConfigUpdateListener {
    /**
     * Each update is handed to a task built with this class's branch, 0, rather than sent inline.
     */
    override fun onUpdate(configUpdate: ConfigUpdate) = ConfigUpdateListenerTask(producer, configUpdate, 0).run()

    override fun onError(error: FirebaseRemoteConfigException) {
        producer.cancel("Error listening for config updates.", error)
    }

    companion object {
        /**
         * Static sender that forwards an update to the shared helper, whatever element type the
         * producer is declared with.
         */
        @JvmStatic
        fun a(producer: ProducerScope<*>, update: ConfigUpdate) = send(producer, update)
    }
}

/** The same listener in the -ktx copy (`ktx.RemoteConfigKt$configUpdates$1$registration$1`), branch 1. */
class KtxConfigUpdatesListener(val producer: ProducerScope<ConfigUpdate>) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) = ConfigUpdateListenerTask(producer, configUpdate, 1).run()

    override fun onError(error: FirebaseRemoteConfigException) {
        producer.cancel("Error listening for config updates.", error)
    }

    companion object {
        @JvmStatic
        fun a(producer: ProducerScope<*>, update: ConfigUpdate) = send(producer, update)
    }
}

/**
 * Blocks the callback thread while the channel is full; the send's result is dropped, so an update
 * sent to a closed channel is lost without an error.
 */
@Suppress("UNCHECKED_CAST")
private fun send(producer: ProducerScope<*>, update: ConfigUpdate) {
    (producer as SendChannel<ConfigUpdate>).trySendBlocking(update)
}
