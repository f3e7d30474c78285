/*
 * Shows a list of new features, one choice row that pairs a stored preference with
 * USE_LATEST_MODEL, and a version label, while the button calls onNewVersionShown.
 */
package ai.content.generator.writer.assistant.new_version

import ai.content.generator.writer.assistant.R

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.BaseFragment
import unnamed.ChoiceAdapter
import unnamed.DataStoreManager
import unnamed.FragmentNewVersionBinding
import unnamed.NewVersionFeatureAdapter
import unnamed.USE_LATEST_MODEL
import unnamed.viewBinding

@AndroidEntryPoint(BaseFragment::class)
class NewVersionFragment : Hilt_NewVersionFragment(R.layout.fragment_new_version, 12) {
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private val binding by viewBinding(FragmentNewVersionBinding::bind)

    /**
     * Lazy because dataStoreManager is injected only when the fragment is attached, so reading it
     * during construction would fail.
     */
    private val items by lazy {
        listOf(dataStoreManager.newVersionShownPref to USE_LATEST_MODEL)
    }

    override val screenName = "NewVersionFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            list.adapter = NewVersionFeatureAdapter().apply {
                submitList(featureItems)
            }

            button.setOnClickListener {
                onNewVersionShown()
            }

            secondList.adapter = ChoiceAdapter().apply {
                submitList(items)
            }

            // The version_name string is formatted with this literal, which fills its placeholder
            // before the text is set.
            val version = getString(R.string.version_name, "4.5")
            this.version.text = version
        }
    }
}
