package unnamed

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * The settings' theme buttons (automatic, dark, light). b(id, checked) is the name the settings
 * call MaterialButtonToggleGroup's checking of one button by.
 */
class ThemeToggleGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButtonToggleGroup(context, attrs) {

    fun b(id: Int, checked: Boolean) {
        if (checked) check(id) else uncheck(id)
    }
}
