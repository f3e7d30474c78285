/*
 * Shows AppfinityApp items as cards from an inflated IncludedCardBinding. DiffUtil matches items
 * by store url and then by equality, so only changed cards rebind. Each bind fills the banner,
 * icon and name, and sets a ClickDispatcher of kind 1 on the card.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Promoted app cards; a tap opens the app's store page (ClickDispatcher.java case 1). */
open class AppfinityAdapter : ListAdapter<AppfinityApp, AppfinityAdapter.Holder>(Diff) {

    /**
     * Keeps the binding so binds reach the views without lookups.
     */
    class Holder(val binding: IncludedCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(IncludedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = getItem(position)
        with(holder.binding) {
            banner.setImageResource(app.banner)
            appIcon.setImageResource(app.appIcon)
            appName.text = app.appName
            // A new listener is set on each bind, so a recycled card opens its current app.
            root.setOnClickListener(ClickDispatcher(1, this, app))
        }
    }

    private object Diff : DiffUtil.ItemCallback<AppfinityApp>() {
        /**
         * Two apps with the same url count as one item, so a changed name rebinds that card in
         * place.
         */
        override fun areItemsTheSame(oldItem: AppfinityApp, newItem: AppfinityApp) = oldItem.playStoreUrl == newItem.playStoreUrl
        override fun areContentsTheSame(oldItem: AppfinityApp, newItem: AppfinityApp) = oldItem == newItem
    }
}
