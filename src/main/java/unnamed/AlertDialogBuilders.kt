package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

// AppCompat's AlertDialog.Builder and its parameters under the names LanguagePickerLoader writes
// them by: the title (d), the parameters (b) and create (c).

/** A dialog builder whose parameters are filled in directly. */
class so2(private val context: Context) {
    @JvmField
    val b = p8()

    fun d(title: CharSequence?): so2 = apply { b.title = title }

    fun c(): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(b.title)
        if (b.c != 0) builder.setIcon(b.c)
        if (b.q) builder.setMultiChoiceItems(b.m, b.p, b.t) else if (b.m != null) builder.setItems(b.m, null)
        b.h?.let { builder.setPositiveButton(it, b.i) }
        b.j?.let { builder.setNegativeButton(it, b.k) }
        return builder.create()
    }
}

/**
 * A dialog's parameters: items m, checked items p, multi-choice q with listener t, icon c,
 * positive button h with listener i, negative button j with listener k.
 */
class p8 {
    var title: CharSequence? = null
    @JvmField var m: Array<out CharSequence>? = null
    @JvmField var t: DialogInterface.OnMultiChoiceClickListener? = null
    @JvmField var p: BooleanArray? = null
    @JvmField var q: Boolean = false
    @JvmField var c: Int = 0
    @JvmField var h: CharSequence? = null
    @JvmField var i: DialogInterface.OnClickListener? = null
    @JvmField var j: CharSequence? = null
    @JvmField var k: DialogInterface.OnClickListener? = null
}
