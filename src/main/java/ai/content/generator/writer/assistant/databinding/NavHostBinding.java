/*
 * Binds the navigation host screen: a CoordinatorLayout holding the fragment container, the nav
 * bar, a BottomNavigationView and a snackbar anchor view.
 */
package ai.content.generator.writer.assistant.databinding;

import ai.content.generator.writer.assistant.R;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout/nav_host. */
public final class NavHostBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FragmentContainerView navigationHostContainer;
    public final NavBarBinding navBar;
    public final BottomNavigationView bottomNavigation;
    public final View snackbarAnchor;

    public NavHostBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        navigationHostContainer = rootView.findViewById(R.id.navigation_host_container);
        // navBar must exist and be a LinearLayout, since the generic findViewById result is cast
        // to NavBarBinding's parameter type here and NavBarBinding then searches inside it.
        navBar = new NavBarBinding(rootView.findViewById(R.id.navBar));
        bottomNavigation = rootView.findViewById(R.id.bottomNavigation);
        snackbarAnchor = rootView.findViewById(R.id.snackbarAnchor);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
