package unnamed

import ai.content.generator.writer.assistant.R

import android.os.Bundle
import android.view.View

/**
 * The developer's other apps (destinations appfinity_promo and, from More, applicationFragment): the
 * promoted apps (InitializerKind APP_PROMOS) in one category, laid out by BranchedCallback kind 6 (a
 * label and a horizontal list of app cards per category; noAppsFound when there are none).
 */
class AppfinityFragment : o84(R.layout.fragment_appfinity, 0) {
    private val binding by viewBinding(FragmentAppfinityBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BranchedCallback(6, xf1(binding.root, binding.noAppsFound, binding.appsContainer), this)
            .invoke(mapOf(e84 { R.string.appfinity_category_apps } to InitializerKind.APP_PROMOS.invoke()))
    }
}
