package unnamed

import android.view.View

/*
 * The views that LambdaDispatcher kinds 2, 5 and 14 enable, dim or show.
 */

/** A form's action button, enabled once there is a value. */
class ActionBinding(@JvmField val button: View)

/** A view that is enabled only while its state is true. */
class ButtonHolder(@JvmField val view: View)

/** A list section: binding.root shows the section, listAndTitle the list with its title. */
class ListSectionBinding(@JvmField val binding: Section, @JvmField val listAndTitle: View) {
    class Section(@JvmField val root: View)
}
