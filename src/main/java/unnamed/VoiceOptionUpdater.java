/*
 * Wraps the favourite toggle for one text-to-speech option as a coroutine block. Launching it runs
 * ToggleSpeechLanguage on the view model and option it was built with.
 */
package unnamed;

import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The read-aloud favourite toggle (ToggleSpeechLanguage) as a coroutine block (MultiActionHandler case 6). */
public final class VoiceOptionUpdater implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TextToSpeechViewModel viewModel;
    private final TextToSpeechOptionPlus option;

    public VoiceOptionUpdater(TextToSpeechViewModel viewModel, TextToSpeechOptionPlus option, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The block's continuation is passed on, so the toggle's suspension and result come
        // straight back out of invoke.
        return new ToggleSpeechLanguage(viewModel, option).toggle(continuation);
    }
}
