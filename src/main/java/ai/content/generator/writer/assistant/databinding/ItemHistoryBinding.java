/*
 * Caches one history row's views under a LinearLayout root: a header text, the card with its type
 * icon, question, answer and time texts, and the favorite button. inflate creates the row and
 * passes it through bind, which does the cast and the lookups in the private constructor.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout/item_history (HistoryAdapter). */
public final class ItemHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView headerText;
    public final MaterialCardView historyCard;
    public final ImageView typeIcon;
    public final TextView questionText;
    public final TextView answerText;
    public final TextView timeText;
    public final ImageView favoriteButton;

    private ItemHistoryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headerText = rootView.findViewById(R.id.headerText);
        historyCard = rootView.findViewById(R.id.historyCard);
        typeIcon = rootView.findViewById(R.id.typeIcon);
        questionText = rootView.findViewById(R.id.questionText);
        answerText = rootView.findViewById(R.id.answerText);
        timeText = rootView.findViewById(R.id.timeText);
        favoriteButton = rootView.findViewById(R.id.favoriteButton);
    }

    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the row itself, with layout params taken
        // from parent, then adds it to parent only when asked; a null parent with attachToParent
        // true fails in addView.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHistoryBinding bind(View view) {
        return new ItemHistoryBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
