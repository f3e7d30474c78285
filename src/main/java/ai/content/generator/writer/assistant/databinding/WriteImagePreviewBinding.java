/*
 * Caches the image preview panel's ImageView and its four buttons under a LinearLayout root;
 * FragmentWriteBinding creates it through bind from its imagePreview view.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/write_image_preview. */
public final class WriteImagePreviewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final Button closeButton;
    public final Button cancelButton;
    public final Button rotateButton;
    public final Button actionButton;

    private WriteImagePreviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        image = rootView.findViewById(R.id.image);
        closeButton = rootView.findViewById(R.id.closeButton);
        cancelButton = rootView.findViewById(R.id.cancelButton);
        rotateButton = rootView.findViewById(R.id.rotateButton);
        actionButton = rootView.findViewById(R.id.actionButton);
    }

    /**
     * Requires the panel's root view: null makes the constructor throw NullPointerException at its
     * first lookup, and a non-LinearLayout view fails the cast.
     */
    public static WriteImagePreviewBinding bind(View view) {
        return new WriteImagePreviewBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
