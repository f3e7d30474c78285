package unnamed

import ai.content.generator.writer.assistant.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The promoted apps (InitializerKind APP_PROMOS, whose PromoApp is AppfinityApp). */
val appPromos: List<AppfinityApp> = listOf(
    AppfinityApp("Recap", "https://play.google.com/store/apps/details?id=com.example.apps.first", 2131231382, 2131231192),
    AppfinityApp("Hush", "https://play.google.com/store/apps/details?id=com.example.apps.second", 2131231113, 2131231112),
    AppfinityApp("Gently", "https://play.google.com/store/apps/details?id=com.example.apps.third", 2131231081, 2131231080),
    AppfinityApp("Gurus", "https://play.google.com/store/apps/details?id=com.example.apps.fourth", 2131231102, 2131231103),
)

/**
 * The developer's other apps (destinations appfinity_promo and, from More, applicationFragment): per
 * category (its label's string) a label and a horizontal list of app cards, as
 * unnamed/BranchedCallback.java case 6 lays them out; noAppsFound shows when there are none.
 */
class AppfinityFragment : BaseFragment(R.layout.fragment_appfinity, 0) {
    private val binding by viewBinding(FragmentAppfinityBinding::bind)

    private val appsByCategory: Map<Int, List<AppfinityApp>> = mapOf(R.string.appfinity_category_apps to appPromos)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appsContainer.removeAllViews()
        binding.noAppsFound.visibility = if (appsByCategory.isEmpty()) View.VISIBLE else View.GONE
        for ((label, apps) in appsByCategory) {
            val labelView = TextView(requireContext())
            labelView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            labelView.setText(label)
            val appList = RecyclerView(requireContext())
            appList.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(0, 0, 0, 20) }
            appList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            val adapter = AppfinityAdapter()
            appList.adapter = adapter
            binding.appsContainer.addView(labelView)
            binding.appsContainer.addView(appList)
            adapter.submitList(apps)
        }
    }
}
