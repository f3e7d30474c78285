package ai.content.generator.writer.assistant

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.skydoves.powermenu.PowerMenuItem
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The list of the pop-up menu (PowerMenu) that was opened last, once it shows. */
fun eventuallyMenu(): ListView {
    var list: ListView? = null
    eventually {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        list = listIn(popup!!.contentView)
        assertNotNull(list)
    }
    return list!!
}

/** The titles of [menu]'s rows, below its header. */
fun menuRows(menu: ListView): List<String> =
    (menu.headerViewsCount until menu.count).map { (menu.getItemAtPosition(it) as PowerMenuItem).title.toString() }

/** Picks the row at [position] (below the header) of [menu]. */
fun pickMenuRow(menu: ListView, position: Int) {
    menu.performItemClick(null, menu.headerViewsCount + position, 0)
    settle()
}

private fun listIn(view: View): ListView? = when (view) {
    is ListView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
    else -> null
}
