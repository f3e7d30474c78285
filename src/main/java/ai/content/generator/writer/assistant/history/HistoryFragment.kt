/*
 * Shows the saved history list and narrows it by a search query and a date range, both held in the
 * activity-scoped HistoryViewModel. Edits in the search field are written into
 * viewModel.searchQuery, and flows from the view model drive the view: busy, loading, date range,
 * the empty-result state and the filtered items, each collected only while the fragment is
 * resumed. Tapping a row opens the detail screen for that item.
 */
package ai.content.generator.writer.assistant.history

import ai.content.generator.writer.assistant.R
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import unnamed.BaseFragment
import unnamed.DataStoreManager
import unnamed.FragmentHistoryBinding
import unnamed.HistoryAdapter
import unnamed.bindFilter
import unnamed.bindSearch
import unnamed.collectWhileResumed
import unnamed.onTextChangedDebounced
import unnamed.setupCardSelection
import unnamed.setupList
import unnamed.showDateFilterMenu
import unnamed.viewBinding

@dagger.hilt.android.AndroidEntryPoint(BaseFragment::class)
class HistoryFragment : Hilt_HistoryFragment(R.layout.fragment_history, 5) {

    private val binding by viewBinding(FragmentHistoryBinding::bind)
    /**
     * Scoped to the activity, so the query and date filter outlive this fragment's view and are
     * restored when the view is rebuilt.
     */
    val viewModel by activityViewModels<HistoryViewModel>()
    private val screenTitle = "HistoryFragment"

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Built lazily once per fragment instance and reused if the view is recreated; the click's
     * second argument is ignored.
     */
    private val adapter: HistoryAdapter by lazy {
        HistoryAdapter(
            onItemClick = { item, _ ->
                findNavController().navigate(
                    HistoryFragmentDirections.actionGlobalWriteDetailFragment(item)
                )
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // ---- List Setup ----
        val historyItems = binding.historyItems
        historyItems.adapter = adapter
        // The first list callback posts the focus clear to the list's queue, so it runs after the
        // current event has been handled.
        val clearSearchFocus = { binding.editSearchQuery.clearFocus() }
        historyItems.setupList(
            viewLifecycleOwner,
            { historyItems.post { clearSearchFocus() } },
            {}
        )

        val editSearchQuery = binding.editSearchQuery
        // Restores the stored query before any text listener below exists, so this setText cannot
        // write back into the view model.
        editSearchQuery.setText(viewModel.searchQuery.value)

        // ---- Selection Cards ----
        setupCardSelection(
            viewLifecycleOwner,
            binding.historyItems, binding.selectAllLayout.root, binding.deleteAllLayout.root
        )

        collectWhileResumed(viewModel.isBusy) { isBusy ->
            binding.progressBar.isVisible = isBusy
        }
        // Invisible rather than gone, so the list keeps its layout space; isLoading starts true
        // and turns false on the first filtered emission.
        collectWhileResumed(viewModel.isLoading) { isLoading ->
            binding.historyItems.isInvisible = isLoading
        }

        // ---- Search ----
        editSearchQuery.bindSearch(viewLifecycleOwner) {
            viewModel.searchQuery.value = editSearchQuery.text.toString()
        }
        editSearchQuery.bindFilter(viewLifecycleOwner) {
            binding.clear.isVisible = editSearchQuery.text.isNotEmpty()
        }
        collectWhileResumed(viewModel.searchQuery) { query ->
            // Only rewrite the field when the query changed elsewhere, to keep the cursor
            if (binding.editSearchQuery.text.toString() != query) {
                binding.editSearchQuery.setText(query)
            }
        }
        // bindSearch and this debounced listener can both write the same text, but a StateFlow
        // ignores a value equal to its current one, so repeated writes do not re-filter.
        editSearchQuery.onTextChangedDebounced(viewLifecycleOwner) { query ->
            viewModel.searchQuery.value = query.toString()
        }

        collectWhileResumed(viewModel.dateRange) { range ->
            binding.btnFilterPricing.isActivated = range != null
        }
        // True only when saved items exist but none match, so an empty history does not show this
        // view.
        collectWhileResumed(viewModel.listState) { noResults ->
            binding.emptyView.isVisible = noResults
        }
        collectWhileResumed(viewModel.filteredItems) { items ->
            adapter.submitList(items)
        }

        binding.clear.setOnClickListener {
            // The query collector above then empties the field, because it differs from "".
            viewModel.searchQuery.value = ""
        }
        binding.btnFilterPricing.setOnClickListener {
            showDateFilterMenu(binding.btnFilterPricing)
        }
    }

    override val title: String get() = screenTitle
}
