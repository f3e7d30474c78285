/*
 * Dropdown adapter for a MaterialAutoCompleteTextView that highlights the row matching the field's
 * current text with the owner's selected-item color and ripple. updateColorStates turns the
 * owner's colors into two ColorStateLists kept in fields, and getView reads them for each row it
 * returns; since they are computed here and not per row, updateColorStates must run again after
 * the owner's colors change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.WeakHashMap;

public final class ThemedArrayAdapter extends ArrayAdapter {
    public ColorStateList selectedColors;
    public ColorStateList pressedColors;
    public final MaterialAutoCompleteTextView owner;

    public ThemedArrayAdapter(MaterialAutoCompleteTextView themedTextView, Context context, int n, String[] arrstring) {
        super(context, n, arrstring);
        this.owner = themedTextView;
        this.updateColorStates();
    }

    public final void updateColorStates() {
        ColorStateList colorStateList = this.owner.getSimpleItemSelectedRippleColor();
        ColorStateList colorStateList2 = null;
        ColorStateList ripple;
        // With no ripple color set, pressedColors becomes null and the selected list below is
        // skipped too, so both stay null.
        if ((colorStateList != null ? 1 : 0) == 0) {
            ripple = null;
        } else {
            // Ripple uses the pressed text color, transparent otherwise
            int[] colors = new int[2];
            // The pressed state takes the ripple's pressed color and every other state
            // transparent; the empty state set matches anything, so it must stay last.
            int[] arrn2 = {android.R.attr.state_pressed};
            colors[0] = colorStateList.getColorForState(arrn2, 0);
            colors[1] = 0;
            int[][] states = {arrn2, new int[0]};
            ripple = new ColorStateList(states, colors);
        }
        this.pressedColors = ripple;
        if (this.owner.getSimpleItemSelectedColor() != 0 && this.owner.getSimpleItemSelectedRippleColor() != null) {
            int[] colors = new int[3];
            // A negative state id means that state must be absent, so these entries apply only
            // while the row is not pressed.
            int[] arrn = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] arrn3 = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int n2 = this.owner.getSimpleItemSelectedRippleColor().getColorForState(arrn3, 0);
            int n3 = this.owner.getSimpleItemSelectedRippleColor().getColorForState(arrn, 0);
            // Selected and hovered rows blend the ripple's color for that state over the selected
            // color; the plain selected color is the final catch-all.
            colors[0] = ColorUtils.compositeColors(n2, this.owner.getSimpleItemSelectedColor());
            colors[1] = ColorUtils.compositeColors(n3, this.owner.getSimpleItemSelectedColor());
            colors[2] = this.owner.getSimpleItemSelectedColor();
            int[][] states = {arrn3, arrn, new int[0]};
            colorStateList2 = new ColorStateList(states, colors);
        }
        this.selectedColors = colorStateList2;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        View view2 = super.getView(n, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView)view2;
            Drawable drawable = null;
            // Rows that don't match get a null background, which also clears a highlight left on a
            // recycled view.
            if (this.owner.getText().toString().contentEquals(textView.getText()) && this.owner.getSimpleItemSelectedColor() != 0) {
                ColorDrawable drawable2 = new ColorDrawable(this.owner.getSimpleItemSelectedColor());
                // A non-null pressedColors means the ripple color was set, and a nonzero selected
                // color was just checked, so selectedColors is non-null here too.
                if (this.pressedColors != null) {
                    DrawableCompat.setTintList(drawable2, this.selectedColors);
                    drawable = new RippleDrawable(this.pressedColors, drawable2, null);
                } else {
                    drawable = drawable2;
                }
            }
            ViewCompat.setBackground(textView, drawable);
        }
        return view2;
    }
}
