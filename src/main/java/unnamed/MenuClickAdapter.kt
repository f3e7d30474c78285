package unnamed

import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenuItem

/** Passes the position of a clicked PowerMenu item to [callback] (UiHelpers.showPowerMenu); kind is its merged-lambda tag. */
class MenuClickAdapter(val callback: ((Int) -> Unit)?, val kind: Int) : OnMenuItemClickListener<PowerMenuItem> {
    override fun onItemClick(position: Int, item: PowerMenuItem) {
        callback?.invoke(position)
    }
}
