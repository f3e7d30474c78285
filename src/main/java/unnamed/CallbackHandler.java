package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Handlers expose a result and react to cancellation, events and requests.
 */
public interface CallbackHandler {
    void onCancelled(CancellationException cancellationException);

    EventIterator iterator();

    Object getResult();

    Object handleEvent(CombineFlowsCoroutine event);

    Object handleRequest(Request request);
}
