/*
 * Caches the image source chooser's views under a FrameLayout root: a dim view, camera, gallery
 * and PDF cards, the camera label and a close button. FragmentWriteBinding builds it through bind
 * from its imageSource view.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/write_image_source. */
public final class WriteImageSourceBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View dimView;
    public final MaterialCardView cardCamera;
    public final TextView cameraText;
    public final MaterialCardView cardGallery;
    public final MaterialCardView cardPdf;
    public final Button closeButton;

    private WriteImageSourceBinding(FrameLayout rootView) {
        this.rootView = rootView;
        dimView = rootView.findViewById(R.id.dimView);
        cardCamera = rootView.findViewById(R.id.cardCamera);
        cameraText = rootView.findViewById(R.id.cameraText);
        cardGallery = rootView.findViewById(R.id.cardGallery);
        cardPdf = rootView.findViewById(R.id.cardPdf);
        closeButton = rootView.findViewById(R.id.closeButton);
    }

    /**
     * The cast means the included view must be this layout's FrameLayout root; lookups are scoped
     * to it, so this closeButton is not the preview panel's even though both share the id.
     */
    public static WriteImageSourceBinding bind(View view) {
        return new WriteImageSourceBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
