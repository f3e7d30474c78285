/*
 * Binds layout fragment_write_detail, whose root is a ScrollView. The constructor resolves the
 * back button, the date header, the question and answer texts with their edit rails, the pricing
 * text and the translations card by id. The question and answer bars are two copies of one layout,
 * each bound through DetailTextBarBinding.bind on the view found under its own id, so they are
 * separate nested bindings of the same shape.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.databinding.DetailTextBarBinding;
import ai.content.generator.writer.assistant.global.EditRailView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/fragment_write_detail (WriteDetailFragment). */
public final class FragmentWriteDetailBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Button showBackPress;
    public final TextView textDateHeader;
    public final DetailTextBarBinding questionBar;
    public final TextView textMessageContent;
    /**
     * EditRailView is an app view class. The view with this id must be of that type, or this
     * assignment throws ClassCastException.
     */
    public final EditRailView editRailQuestion;
    public final DetailTextBarBinding answerBar;
    public final TextView textResponseContent;
    public final EditRailView editRailAnswer;
    public final TextView textPricing;
    public final MaterialCardView translationsButton;

    private FragmentWriteDetailBinding(ScrollView rootView) {
        this.rootView = rootView;
        showBackPress = rootView.findViewById(R.id.showBackPress);
        textDateHeader = rootView.findViewById(R.id.textDateHeader);
        // The nested binding is given the view found under questionBar, so its lookups search only
        // inside that bar and cannot pick up the matching views of answerBar.
        questionBar = DetailTextBarBinding.bind(rootView.findViewById(R.id.questionBar));
        textMessageContent = rootView.findViewById(R.id.textMessageContent);
        editRailQuestion = rootView.findViewById(R.id.editRailQuestion);
        answerBar = DetailTextBarBinding.bind(rootView.findViewById(R.id.answerBar));
        textResponseContent = rootView.findViewById(R.id.textResponseContent);
        editRailAnswer = rootView.findViewById(R.id.editRailAnswer);
        textPricing = rootView.findViewById(R.id.textPricing);
        translationsButton = rootView.findViewById(R.id.translationsButton);
    }

    /**
     * The view must be the ScrollView root. Passing one of its children, or a root of another
     * type, throws ClassCastException at the cast.
     */
    public static FragmentWriteDetailBinding bind(View view) {
        return new FragmentWriteDetailBinding((ScrollView) view);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
