/*
 * Reads a ProgressBar's indeterminate and progress drawables from its style attributes and
 * replaces bitmap-backed drawables with rounded, horizontally repeating shape drawables. init
 * obtains the attributes, rebuilds any AnimationDrawable frame by frame and hands each drawable to
 * tileDrawable before setting it on the bar. tileDrawable recurses through wrapped drawables and
 * layer drawables. In a layer drawable it turns on clipping only for the progress and
 * secondary-progress layers, so the bar's level decides how much of them shows. The first bitmap
 * tileDrawable meets is kept in cachedBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarHelper {
    /**
     * The position of each attribute here is the index init reads it back with: 0 for the
     * indeterminate drawable, 1 for the progress drawable.
     */
    public static final int[] INDETERMINATE_ATTRS = new int[] { 
        android.R.attr.indeterminateDrawable, 
        android.R.attr.progressDrawable 
    };
    
    public final ProgressBar progressBar;
    /**
     * Set to the first bitmap tileDrawable sees and never replaced by later bitmaps in this class.
     */
    public Bitmap cachedBitmap;

    public ProgressBarHelper(ProgressBar bar) {
        this.progressBar = bar;
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        ProgressBar view = this.progressBar;
        // Passes 0 as the default style resource, so only the attribute set, theme and
        // defStyleAttr supply values.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, INDETERMINATE_ATTRS, defStyleAttr, 0);
        
        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            // An animation cannot be tiled as a whole, so a new AnimationDrawable is built with
            // each frame tiled, keeping the source's one-shot flag and per-frame durations.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable rootAnim = (AnimationDrawable) indeterminateDrawable;
                int count = rootAnim.getNumberOfFrames();
                AnimationDrawable newAnim = new AnimationDrawable();
                
                newAnim.setOneShot(rootAnim.isOneShot());
                for (int i = 0; i < count; i++) {
                    Drawable frameDrawable = rootAnim.getFrame(i);
                    frameDrawable = tileDrawable(frameDrawable, true);
                    // 10000 is the highest drawable level, so a frame wrapped in a ClipDrawable
                    // shows its full width instead of being clipped away.
                    frameDrawable.setLevel(10000);
                    newAnim.addFrame(frameDrawable, rootAnim.getDuration(i));
                }
                newAnim.setLevel(10000);
                indeterminateDrawable = newAnim;
            }
            // A non-animation indeterminate drawable is set without passing through tileDrawable.
            view.setIndeterminateDrawable(indeterminateDrawable);
        }

        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            // Passing false here still lets the progress layers inside a LayerDrawable be clipped,
            // because the layer branch picks clip per layer by id.
            view.setProgressDrawable(tileDrawable(progressDrawable, false));
        }
        // Recycling must come after both getDrawable calls, since the typed array cannot be read
        // once recycled.
        a.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            // The wrapped drawable is tiled and put back into the wrapper, which is returned.
            WrappedDrawable raw = (WrappedDrawable) drawable;
            Drawable inner = raw.getWrappedDrawable();
            // With no inner drawable, the wrapper is returned unchanged.
            if (inner != null) {
                raw.setWrappedDrawable(tileDrawable(inner, clip));
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable) drawable;
                int layerCount = layers.getNumberOfLayers();
                Drawable[] processedLayers = new Drawable[layerCount];

                for (int i = 0; i < layerCount; i++) {
                    int layerId = layers.getId(i);
                    // The caller's clip flag is replaced for each layer: only layers with the
                    // progress or secondaryProgress id are clipped, so a background layer stays
                    // full width.
                    processedLayers[i] = tileDrawable(layers.getDrawable(i), 
                            layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress);
                }

                // A new LayerDrawable is needed because the layers were replaced, and each layer's
                // id, gravity, size and insets are copied so the ProgressBar can still find its
                // layers by id and lay them out as before.
                LayerDrawable newLayers = new LayerDrawable(processedLayers);
                for (int i = 0; i < layerCount; i++) {
                    newLayers.setId(i, layers.getId(i));
                    newLayers.setLayerGravity(i, layers.getLayerGravity(i));
                    newLayers.setLayerWidth(i, layers.getLayerWidth(i));
                    newLayers.setLayerHeight(i, layers.getLayerHeight(i));
                    newLayers.setLayerInsetLeft(i, layers.getLayerInsetLeft(i));
                    newLayers.setLayerInsetRight(i, layers.getLayerInsetRight(i));
                    newLayers.setLayerInsetTop(i, layers.getLayerInsetTop(i));
                    newLayers.setLayerInsetBottom(i, layers.getLayerInsetBottom(i));
                    newLayers.setLayerInsetStart(i, layers.getLayerInsetStart(i));
                    newLayers.setLayerInsetEnd(i, layers.getLayerInsetEnd(i));
                }
                return newLayers;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpD = (BitmapDrawable) drawable;
                Bitmap tileBmp = bmpD.getBitmap();

                if (cachedBitmap == null) {
                    cachedBitmap = tileBmp;
                }

                // Eight values give an x and y radius for each of the four corners, here all 5
                // pixels.
                float[] radius = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
                RoundRectShape shape = new RoundRectShape(radius, null, null);
                
                ShapeDrawable shapeD = new ShapeDrawable(shape);

                // REPEAT tiles the bitmap along the bar's width, while CLAMP stretches its edge
                // pixels vertically instead of repeating it.
                BitmapShader shader = new BitmapShader(tileBmp, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeD.getPaint().setShader(shader);
                // Keeps the original drawable's color filter so a tint set on the bitmap drawable
                // still applies to the shape.
                shapeD.getPaint().setColorFilter(bmpD.getPaint().getColorFilter());
                
                // When clipping, the shape is wrapped in a ClipDrawable whose level controls how
                // much of it is drawn; otherwise the shape is returned as is.
                return clip ? new ClipDrawable(shapeD, 3, 1) : (Drawable) shapeD;
            }
        }
        // Drawables of other types, and wrappers whose inner drawable was replaced, come back as
        // the same object.
        return drawable;
    }
}
