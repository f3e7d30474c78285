/*
 * Runnable that hands a ProducerScope and a ConfigUpdate to one of two static handlers. The
 * handler is picked by the branch index fixed at construction: 0 calls ConfigUpdatesListener.a,
 * and any other value calls KtxConfigUpdatesListener.a.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;

import kotlinx.coroutines.channels.ProducerScope;

public final class ConfigUpdateListenerTask implements Runnable {
    public final int branch;
    public final ProducerScope listener;
    public final ConfigUpdate update;

    public ConfigUpdateListenerTask(ProducerScope listener, ConfigUpdate update, int branch) {
        this.branch = branch;
        this.listener = listener;
        this.update = update;
    }

    @Override
    public final void run() {
        int branch = this.branch;
        ConfigUpdate update = this.update;
        ProducerScope listener = this.listener;
        // Any branch other than 0, negative values included, falls through to the default handler.
        switch(branch) {
            case 0:
                ConfigUpdatesListener.a(listener, update);
                break;
            default:
                KtxConfigUpdatesListener.a(listener, update);
                break;
        }
    }
}
