/*
 * Inflates the settings row layout and finds its child views once, so an adapter reads them
 * through fields instead of repeated lookups. inflate is the only way to get an instance, because
 * the constructor is private and does the lookups on the new root.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

/** View binding of layout/item_settings (one row of SettingsAdapter). */
public final class SettingsItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView settingsCatTitle;
    public final MaterialCardView cardView;
    public final View appIconBg;
    public final ImageView icon;
    public final TextView settingsTitle;
    public final TextView settingsSubtitle;
    public final ImageView iconEnd;
    public final MaterialSwitch toggle;

    /**
     * findViewById returns null for an id the layout lacks, and the fields are not checked, so a
     * missing view shows up only when it is used.
     */
    private SettingsItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        settingsCatTitle = rootView.findViewById(R.id.settingsCatTitle);
        cardView = rootView.findViewById(R.id.cardView);
        appIconBg = rootView.findViewById(R.id.appIconBg);
        icon = rootView.findViewById(R.id.icon);
        settingsTitle = rootView.findViewById(R.id.settingsTitle);
        settingsSubtitle = rootView.findViewById(R.id.settingsSubtitle);
        iconEnd = rootView.findViewById(R.id.iconEnd);
        toggle = rootView.findViewById(R.id.toggle);
    }

    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
        // row, so the cast then relies on the parent being a LinearLayout.
        View root = inflater.inflate(R.layout.item_settings, parent, attachToParent);
        return new SettingsItemBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
