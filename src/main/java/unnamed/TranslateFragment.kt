/*
 * Shows the translation screen. Once the view exists, it wires the language-picker and message
 * buttons to ClickAction variants 0 and 1. It also attaches the lazily built
 * TranslationItemAdapter to the list and passes the view model's UI state to a BranchedCallback
 * through FlowCollectors.collectInLifecycle.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.translate.TranslateViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

@dagger.hilt.android.AndroidEntryPoint(BaseFragment::class)
class TranslateFragment : Hilt_TranslateFragment(R.layout.fragment_translate, 10, true, true) {

    val binding: FragmentTranslateBinding by CloseUtils.viewBinding(this, BindingFactory.INSTANCE)
    /**
     * Holds the class's simple name, which screenTag returns.
     */
    private val tag: String = TranslateFragment::class.java.simpleName
    val translateViewModel: TranslateViewModel by viewModels()
    lateinit var adapterHolder: Snackbar
    @Inject
    lateinit var textTranslator: TextTranslator
    val stateHolder: TextTranslatorStateHolder by lazy { TextTranslatorStateHolder(this) }
    /**
     * Held as a Lazy, so the adapter is built on its first use in onViewCreated and reused after
     * that.
     */
    val adapter: Lazy<TranslationItemAdapter> = lazy { TranslationItemAdapter(this) }

    public override fun screenTag(): String = tag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val translateBinding = binding
        translateBinding.buttonLanguagePicker.setOnClickListener(
            ClickAction(this, 0)
        )
        translateBinding.recyclerView.setAdapter(adapter.value)
        translateBinding.messageButton.setOnClickListener(
            ClickAction(this, 1)
        )
        FlowCollectors.collectInLifecycle(this@TranslateFragment, translateViewModel.uiState, BranchedCallback(
            8,
            translateBinding,
            this@TranslateFragment
        ))
    }

    companion object
}
