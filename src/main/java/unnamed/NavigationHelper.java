package unnamed;

import ai.content.generator.writer.assistant.global.NavigationActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationHelper {
    public static final NavigationAnimations DEFAULT_ANIMS = new NavigationAnimations(2130772017, 2130772017, 2130772019, 2130772019);
    public static final NavigationAnimations DIALOG_ANIMS = new NavigationAnimations(2130772018, 2130772018, 2130772020, 2130772020);
    public static final NavigationAnimations FADE_ANIMS = new NavigationAnimations(2130772014, 2130772013, 2130772015, 2130772016);
    public static final NavigationAnimations SLIDE_ANIMS;

    static {
        new NavigationAnimations(2130772060, 2130772059, 2130772061, 2130772062);
        new NavigationAnimations(2130772058, 2130772058, 2130772058, 2130772058);
        SLIDE_ANIMS = new NavigationAnimations(2130772063, 2130772017, 2130772020, 2130772020);
    }

    /**
     * The activity receives its first destination through this extra.
     */
    public static Intent createNavigationIntent(Context context, String destination) {
        KotlinUtils.checkNotNullParameter(destination, "destination");
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", destination);
        return intent;
    }

    /**
     * Pops the current entry when a non-graph entry lies below it; otherwise navigates to the home
     * screen. Failures are logged with the back-stack routes and shown as a toast, never thrown.
     */
    public static void navigateUp(FragmentHost fragmentHost) {
        KotlinUtils.checkNotNullParameter(fragmentHost, "<this>");
        NavigationAnimations animations = DEFAULT_ANIMS;
        KotlinUtils.checkNotNullParameter(animations, "animations");
        NavigationController navController = SharedUtils.getNavController(fragmentHost);
        Object result;
        try {
            Iterator<BackStackEntry> it = ListUtils.reversed(navController.backStack).iterator();
            // Skip the current entry
            if (it.hasNext()) {
                it.next();
            }
            Object obj2 = null;
            Iterator asSequence = SequenceUtils.asSequence(it).iterator();
            while (true) {
                if (!asSequence.hasNext()) {
                    break;
                }
                Object next = asSequence.next();
                // Entries whose destination is a GraphDestination are skipped.
                if (!(((BackStackEntry) next).destination instanceof GraphDestination)) {
                    obj2 = next;
                    break;
                }
            }
            BackStackEntry item2 = (BackStackEntry) obj2;
            if (item2 != null) {
                boolean flag = false;
                if (!navController.backStack.isEmpty()) {
                    NavDestinationHolder valueToCheckIfNotNull = navController.getCurrentEntry();
                    KotlinUtils.checkNotNull(valueToCheckIfNotNull);
                    if (navController.popTo(valueToCheckIfNotNull.id, true, false) && navController.canPop()) {
                        flag = true;
                    }
                }
                // True only when popping succeeded and canPop still holds afterwards.
                result = flag;
            } else {
                navigateInternal(navController, R.id.homeScreenFragment, true, animations, null);
                result = UnitValue.INSTANCE;
            }
        } catch (Throwable th) {
            result = SharedUtils.createFailure(th);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            Iterable value = (Iterable) SharedUtils.getNavController(fragmentHost).stateFlow.getValue();
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(value, 10));
            Iterator it2 = value.iterator();
            while (it2.hasNext()) {
                arrayList.add(((BackStackEntry) it2.next()).destination.route);
            }
            Logs.logger.error("Error while trying to navigate back to: 2131361994 with backstack: " + arrayList, exceptionOrNull);
            UiHelpers.showToastWithDefaults(fragmentHost.requireContext(), 2132017583, null, false, 30);
        }
    }

    /**
     * i2 is a bitmask of defaulted arguments: 2 sets z false, 4 uses DEFAULT_ANIMS, 8 drops the
     * bundle. Example: i2 = 14 uses all three defaults.
     */
    public static void navigateTo(FragmentHost fragmentHost, int i, boolean z, NavigationAnimations navigationAnimations, Bundle bundle, int i2) {
        z = (i2 & 2) != 0 ? false : z;
        navigationAnimations = (i2 & 4) != 0 ? DEFAULT_ANIMS : navigationAnimations;
        bundle = (i2 & 8) != 0 ? null : bundle;
        KotlinUtils.checkNotNullParameter(fragmentHost, "<this>");
        KotlinUtils.checkNotNullParameter(navigationAnimations, "animations");
        navigateInternal(SharedUtils.getNavController(fragmentHost), i, z, navigationAnimations, bundle);
    }

    /**
     * Passes the current destination id, or null on an empty back stack, into the options. Errors
     * are caught, logged and shown as a toast.
     */
    public static void navigateInternal(NavigationController navController, int i, boolean z, NavigationAnimations navigationAnimations, Bundle bundle) {
        Object result;
        try {
            NavDestinationHolder currentEntry = navController.getCurrentEntry();
            Integer currentId = currentEntry != null ? Integer.valueOf(currentEntry.id) : null;
            navController.navigate(i, bundle, ObjectUtils.singletonList(new NavOptionsConfig(z, currentId, navigationAnimations)));
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = SharedUtils.createFailure(th);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            Iterable value = (Iterable) navController.stateFlow.getValue();
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(value, 10));
            Iterator it = value.iterator();
            while (it.hasNext()) {
                arrayList.add(((BackStackEntry) it.next()).destination.route);
            }
            Logs.logger.error("Error while trying to navigate to: " + i + " with backstack: " + arrayList, exceptionOrNull);
            UiHelpers.showToastWithDefaults(navController.context, 2132017583, null, false, 30);
        }
    }
}
