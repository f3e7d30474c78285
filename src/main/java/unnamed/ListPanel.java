package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Panel that shows its items in a RecyclerView.
 */
public class ListPanel {
    public RecyclerView recyclerView;
}
