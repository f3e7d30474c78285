/*
 * Version info screen. It shows a timeline of all VersionType values ordered by number from
 * highest to lowest, repeated nine times, and after a short delay scrolls to the last copy of the
 * latest version. A second list shows the types in declaration order, and a button leads to user
 * settings.
 */
package ai.content.generator.writer.assistant.version_info

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentVersionInfoBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import unnamed.BaseFragment
import unnamed.VersionListProvider
import unnamed.VersionTimelineAdapter
import unnamed.VersionType
import unnamed.launchDelayed
import unnamed.viewBinding

@SuppressLint("DiscouragedApi")
class VersionInfoFragment : BaseFragment(R.layout.fragment_version_info, 17) {

    private val timelineAdapter = lazy { VersionTimelineAdapter() }
    private val binding by viewBinding(FragmentVersionInfoBinding::bind)
    override val fragmentTag = "VersionInfoFragment"
    private val versionTypes = lazy { VersionType.values().toList() }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.apply {
            // Nine copies of the same list, so n types give 9n items; for example, 3 types give
            // 27.
            val data = versionList + versionList + versionList + versionList + versionList +
                    versionList + versionList + versionList + versionList
            timelineAdapter.value.submitList(data)
            recyclerView.apply {
                adapter = timelineAdapter.value
                // Once the list is shown, release the layout and scroll to the latest version
                launchDelayed(viewLifecycleOwner, 500L) {
                    suppressLayout(false)
                    // lastIndexOf targets the latest version's place in the ninth copy. With 3
                    // types, if it sits first in each copy, the index is 24.
                    smoothScrollToPosition(data.lastIndexOf(latestVersion()))
                }
                // Runs before the delayed block fires, so layout stays suppressed for the 500 ms
                // until the scroll.
                suppressLayout(true)
            }
            backup.setOnClickListener {
                visitAbout(R.id.action_fragmentAppInfo_to_fragmentUserSettings)
            }

            val versionListAdapter = VersionListProvider()
            versionListAdapter.submitList(versionTypes.value)
            versionListView.adapter = versionListAdapter
        }
    }

    /**
     * Sorting an enum array uses declaration order, so this returns the last-declared type, not
     * the one with the highest number.
     */
    private fun latestVersion(): VersionType {
        val versions = VersionType.values()
        versions.sort()
        return versions.last()
    }

    private val versionList: List<VersionType>
    get() = versionListProvider.value

    /**
     * Computed once and reused by every versionList read.
     */
    private val versionListProvider = lazy {
        VersionType.entries.toMutableList().sortedByDescending {
                it.number }
    }
}
