/*
 * Shows a list of entries read from a string array, and routes a tap on an entry by its text to
 * settings, the privacy policy, the terms of use, or a handler chosen through MoreItemType. A
 * debug line with a build label starts hidden and is revealed by a long press on the logo.
 */
package ai.content.generator.writer.assistant.more

import ai.content.generator.writer.assistant.R

import android.os.Bundle
import android.view.View

import unnamed.BaseFragment
import unnamed.FragmentMoreBinding
import unnamed.LambdaDispatcher
import unnamed.MoreAdapter
import unnamed.MoreItemType
import unnamed.viewBinding

class MoreFragment : BaseFragment(R.layout.fragment_more, 11) {
    private val binding by viewBinding(FragmentMoreBinding::bind)

    /**
     * Lazy because resources need the fragment to be attached to a context, which it is by the
     * time the view is created.
     */
    private val items by lazy {
        resources.getStringArray(R.array.list_more_items).toList()
    }

    override val screenName = "MoreFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps are matched by the row's text against these string resources, so array entries must
        // equal them exactly; any other entry does what LambdaDispatcher kind 10 does for its MoreItemType.
        binding.list.adapter = MoreAdapter { item ->
            when (item) {
                getString(R.string.more_open_settings) -> navigateToSettings()

                // The same call serves both documents: false here, true for the terms of use.
                getString(R.string.more_privacy_policy) -> loadPrivacyPolicy(false)

                getString(R.string.more_terms_use) -> loadPrivacyPolicy(true)

                else -> MoreItemType.item(requireContext(), item)?.let { LambdaDispatcher(this, 10).invoke(it) }
            }
        }.apply {
            submitList(items)
        }

        binding.button.setOnClickListener {
            onClickHandler(R.id.settings) { navigateToSettings() }
        }

        binding.debugInfo.apply {
            visibility = View.GONE
            text = "4700 (4.7.0)"
        }

        // Returning true consumes the long press, so no other long-click handling follows.
        binding.logo.setOnLongClickListener {
            binding.debugInfo.visibility = View.VISIBLE
            true
        }
    }
}
