/*
 * A share screen that lists the apps able to take shared text; a tap on one shares the content
 * through MultiActionHandler case 4. The content, its creation time and a title flag come from
 * fragment arguments that are read lazily on first use. When the view is created, it sets the
 * title and attaches the adapter. It then feeds the adapter from viewModel.shareContent and asks
 * shareManager to refresh.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.write.WriteViewModel
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.activityViewModels

class ShareFragment : BaseFragment(
    layoutId = R.layout.fragment_share,
    toolbarConfig = 7,
    statusBarLight = false,
    adsVisible = true
) {
    override val fragmentTag: String = ShareFragment::class.java.simpleName
    /**
     * Scoped to the activity, so this instance outlives the fragment and is shared with the
     * activity's other fragments.
     */
    private val viewModel: WriteViewModel by activityViewModels()

    private val contentArg: String by lazy {
        requireArguments().getString(ARG_CONTENT_KEY).orEmpty()
    }
    /**
     * A missing creation time reads as 0, and isChatAnswer treats 0 as a chat answer.
     */
    private val createdEpochArg: Long by lazy {
        requireArguments().getLong(ARG_CREATED_EPOCH_KEY)
    }
    private val shareGenieArg: String by lazy {
        requireArguments().getString(ARG_SHARE_GENIE_KEY).orEmpty()
    }
    private val isShareGenieArg: Boolean by lazy {
        requireArguments().getBoolean(ARG_SHARE_GENIE_KEY)
    }

    @Suppress("UNCHECKED_CAST")
    private val binding by viewBinding(ViewBindingLambda.INSTANCE_19 as (View) -> TitleBinding)

    // What MultiActionHandler case 4 sends: the content or, without one, the
    // placeholder; a chat answer (passed without a creation time) gets the fixed subject, other
    // content a subject with its creation time.
    @JvmField val placeholderText: Lazy<String> = lazy { "" }
    /**
     * Falls back to placeholderText when the content argument is missing or empty.
     */
    @JvmField val shareText: Lazy<String> = lazy { contentArg.ifEmpty { placeholderText.value } }
    @JvmField val isChatAnswer: Lazy<Boolean> = lazy { createdEpochArg == 0L }
    @JvmField val timestamp: Lazy<Long> = lazy { createdEpochArg }

    /** The apps that take shared text; a tap shares to that one app. */
    @Suppress("UNCHECKED_CAST")
    private val appsAdapter = ShareAppsAdapter(MultiActionHandler(this, 4) as (CardData, View) -> Unit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag picks between the two title strings.
        val fragmentTitle =
            getString(if (isShareGenieArg) R.string.share_genie else R.string.share_rewrite)
        binding.titleText.setText(fragmentTitle)
        view.findViewById<RecyclerView>(R.id.appList).adapter = appsAdapter

        binding.primaryButton.setOnClickListener {

        }

        binding.secondaryButton.setOnClickListener {

        }

        // Each list that shareContent emits replaces the list the adapter shows.
        observeFlow(viewModel.shareContent) {
            appsAdapter.submitList(it)

        }

        viewModel.shareManager.refresh()
    }

    companion object {
        /**
         * These keys must match the ones the caller uses when it builds this fragment's arguments.
         */
        private const val ARG_CONTENT_KEY = "contentKey"
        private const val ARG_CREATED_EPOCH_KEY = "createdEpochKey"
        private const val ARG_SHARE_GENIE_KEY = "shareGenieKey"
    }
}
