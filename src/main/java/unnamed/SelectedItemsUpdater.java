/*
 * Wraps the favourite update suspend function as a two-argument coroutine block. invoke ignores
 * the scope and forwards the stored view model, add flag and value with the continuation it is
 * given. It returns whatever that function returns, which may be the suspension marker.
 */
package unnamed;

import ai.content.generator.writer.assistant.speech.input.VoiceInputViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The voice input favourite update (SelectedItemsUpdater.kt) as a coroutine block (MultiActionHandler case 5). */
public final class SelectedItemsUpdater implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final VoiceInputViewModel viewModel;
    private final boolean add;
    private final String value;

    /**
     * The completion argument is not kept; each invoke uses the continuation passed to it.
     */
    public SelectedItemsUpdater(VoiceInputViewModel viewModel, boolean add, String value, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.add = add;
        this.value = value;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SelectedItemsUpdaterKt.SelectedItemsUpdater(viewModel, add, value, continuation);
    }
}
