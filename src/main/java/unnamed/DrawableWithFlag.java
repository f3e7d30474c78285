/*
 * Value pair of a drawable and a highlighted flag, where two instances are equal when their
 * drawables are equal and their flags match.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableWithFlag {
    public final Drawable drawable;
    public final boolean highlighted;

    /**
     * The constructor takes only a BitmapDrawable, although the field is typed as Drawable.
     */
    public DrawableWithFlag(BitmapDrawable drawable, boolean highlighted) {
        this.drawable = drawable;
        this.highlighted = highlighted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DrawableWithFlag)) {
            return false;
        } else {
            DrawableWithFlag that = (DrawableWithFlag) other;
            // Intrinsics.areEqual counts two nulls as equal and otherwise defers to the drawable's
            // own equals.
            if (!Intrinsics.areEqual(this.drawable, that.drawable)) {
                return false;
            } else {
                return this.highlighted == that.highlighted;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the drawable's hash with the flag's using the usual multiplier 31, so pairs that
        // are equal also hash alike.
        return this.drawable.hashCode() * 31 + Boolean.hashCode(this.highlighted);
    }
}
