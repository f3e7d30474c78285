package unnamed

import ai.content.generator.writer.assistant.databinding.ItemShareAppBinding
import ai.content.generator.writer.assistant.write.WriteViewModel
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Process
import android.os.UserHandle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Sharing a text to one chosen app: the share sheet (ShareFragment) lists the apps that take shared
// text; a tap on one sends the text to that app alone (MultiActionHandler case 4).

/**
 * Opens the share sheet for [text] ("contentKey"), made at [created] ("createdEpochKey"; none for a
 * chat's text); [isShareGenie] ("shareGenieKey") when the app itself is shared.
 */
fun shareText(fragment: Fragment, text: String, created: Long?, isShareGenie: Boolean) {
    val sheet = ShareFragment()
    sheet.arguments = bundleOf("contentKey" to text, "shareGenieKey" to isShareGenie).apply {
        if (created != null) putLong("createdEpochKey", created)
    }
    sheet.show(fragment.childFragmentManager, "ShareFragment")
}

/** An app on the share sheet: its launcher activity [comp] in the profile [userId]. */
data class CardData(val packageName: String, val comp: ComponentName, val userId: UserHandle)

/**
 * The apps of the share sheet: those with a launcher activity that take shared text (the manifest's
 * queries make them visible), one card each.
 */
class ShareManager private constructor(private val context: Context) {
    val apps = MutableStateFlow<List<CardData>>(emptyList())

    fun refresh() {
        val packageManager = context.packageManager
        val takesText = packageManager.queryIntentActivities(Intent(Intent.ACTION_SEND).setType("text/plain"), 0)
            .map { it.activityInfo.packageName }.toSet()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        apps.value = packageManager.queryIntentActivities(launcher, 0)
            .filter { it.activityInfo.packageName in takesText }
            .map { CardData(it.activityInfo.packageName, ComponentName(it.activityInfo.packageName, it.activityInfo.name), Process.myUserHandle()) }
            .distinctBy { it.packageName }
    }

    companion object {
        private var instance: ShareManager? = null

        fun of(context: Context): ShareManager =
            instance?.takeIf { it.context == context.applicationContext }
                ?: ShareManager(context.applicationContext).also { instance = it }
    }
}

val WriteViewModel.shareManager: ShareManager get() = ShareManager.of(context)

val WriteViewModel.shareContent: StateFlow<List<CardData>> get() = shareManager.apps

/** One app's card: its icon and name; a tap hands the app and the card to [callback] (ClickDispatcher case 17). */
class CardOwner(@JvmField val binding: ItemShareAppBinding, @JvmField val callback: (CardData, View) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /** The cards' only version (ClickDispatcher kind 17 reads it). */
        @JvmField
        val version = 0
    }

    fun bind(item: CardData) {
        val context = binding.root.context
        binding.appIcon.setImageDrawable(AppInfo.getAppIcon(item.packageName, item.userId, context))
        binding.appName.text = AppInfo.getAppName(item.packageName, item.userId, context)
        binding.root.setOnClickListener(ClickDispatcher(17, this, item))
    }
}

class ShareAppsAdapter(private val callback: (CardData, View) -> Unit) : RecyclerView.Adapter<CardOwner>() {
    private var items: List<CardData> = emptyList()

    fun submitList(apps: List<CardData>) {
        items = apps
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardOwner(ItemShareAppBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)

    override fun onBindViewHolder(holder: CardOwner, position: Int) = holder.bind(items[position])
}

