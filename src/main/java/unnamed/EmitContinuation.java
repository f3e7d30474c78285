/*
 * Continuation frame for a suspending emit to a flow collector: it keeps the collector, a label
 * and the last result, and resuming it calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks this call as a resumption of the suspended emit
        this.label |= Integer.MIN_VALUE;
        // Passing itself lets emit continue from this frame.
        return this.collector.emit(null, this);
    }
}
