package unnamed

import ai.content.generator.writer.assistant.R
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

/** The ten cards of layout/edit_rail_view, as EditRailView binds them. */
class EditRailBinding(
    val edit: RailItemBinding,
    val style: RailItemBinding,
    val delete: RailItemBinding,
    val add: RailItemBinding,
    val paywall: RailItemBinding,
    val emoji: RailItemBinding,
    val save: RailItemBinding,
    val regenerate: RailItemBinding,
    val favorite: RailItemBinding,
    val setting: RailItemBinding,
)

/** View binding of layout/rail_item: one card of a rail and its Lottie icon. */
class RailItemBinding(val root: MaterialCardView, val icon: View) {
    companion object {
        @JvmStatic
        fun bind(view: View): RailItemBinding {
            val icon = ViewBindings.findChildViewById<View>(view, R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
            return RailItemBinding(view as MaterialCardView, icon)
        }
    }
}
