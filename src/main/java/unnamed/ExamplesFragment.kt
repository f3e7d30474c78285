/*
 * Shows write examples and a fixed list of prompt suggestions, with a button that opens a
 * best-practices page in the browser. Examples come from the activity-scoped WriteViewModel. The
 * fragment collects the view model's examples flow into examplesAdapter and starts
 * collectWriteExamples. Prompt items come once from findExamples(false) and are submitted
 * directly.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentExamplesBinding
import ai.content.generator.writer.assistant.write.WriteViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ExamplesFragment :
    BaseFragment(
        R.layout.fragment_examples,
        logToScreenId = 5,
        showBackButton = true,
        showNewFeature = true
    ) {
    override val screenName: String get() = tag

    private val binding by viewBinding(FragmentExamplesBinding::bind)
    private val tag = ExamplesFragment::class.java.simpleName
    private val viewModel: WriteViewModel by activityViewModels()
    private fun getWriteViewModel(): WriteViewModel = viewModel

    /**
     * Lazy, so the adapter, which needs the view model and this fragment, is built only when first
     * bound in onViewCreated.
     */
    private val examplesAdapter by lazy { createAdapter() }
    private val bestPracticesUrl =
        "https://help.openai.com/en/articles/6654000-best-practices-for-prompt-engineering-with-openai-api"
    private val promptAdapter by lazy { ExamplePromptAdapter() }
    private val examples by lazy { createExamples() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            swipeLayout.setOnClickListener {
            }

            list.adapter = examplesAdapter
            getWriteViewModel().let { model ->
                collectFlow(model.examples) {
                    examplesAdapter.submitList(it)
                }
            }

            bestPractices.setOnClickListener {
                openUrl(requireContext(), bestPracticesUrl)
            }

            // The prompt list is filled once, before its adapter is attached, and is never
            // refreshed from the view model.
            promptAdapter.submitList(examples)
            promptList.adapter = promptAdapter
            getWriteViewModel().let { model ->
                collectFlow(model.uiState) {
                }
            }
            promptsTitle.setOnClickListener {
            }
            getWriteViewModel()
                .let { model ->
                    model.viewModelScope.launch {
                        model.collectWriteExamples()
                    }
                }
        }
    }

    private fun createAdapter() = ExamplesAdapter(getWriteViewModel(), this@ExamplesFragment)

    private fun createExamples() = findExamples(false)
}
