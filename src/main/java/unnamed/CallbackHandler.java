/*
 * Declares a cancellable handler that exposes a channel iterator and a result and accepts event
 * and request continuations.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;

public interface CallbackHandler {
    void onCancelled(CancellationException cancellationException);

    ChannelIterator iterator();

    Object getResult();

    Object handleEvent(Continuation event);

    Object handleRequest(Continuation request);
}
