/*
 * Wraps Jetpack Navigation calls made from fragments: opening NavigationActivity with a first
 * destination, going back one screen, and moving to a destination with an animation set and an
 * optional pop of the current screen. navigateTo and its two aliases all end in navigateInternal,
 * and navigateUp falls back to it when there is no earlier screen to return to. Both navigation
 * paths catch any Throwable raised inside their try blocks into a kotlin Result failure. They then
 * log the routes on the back stack and show a toast instead of rethrowing.
 */
package unnamed;

import ai.content.generator.writer.assistant.global.NavigationActivity;

import ai.content.generator.writer.assistant.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class NavigationHelper {
    /**
     * DEFAULT_ANIMS is what navigateUp uses, and what navigateTo substitutes when bit 4 of its
     * mask is set.
     */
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
     * The destination string travels in the INTENT_KEY_NAV_FIRST_DESTINATION extra. A null
     * destination fails the Kotlin not-null check, while context is not checked here.
     */
    public static Intent createNavigationIntent(Context context, String destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", destination);
        return intent;
    }

    /**
     * Goes back when an earlier screen exists on the back stack, and otherwise replaces the
     * current screen with the chat destination.
     */
    public static void navigateUp(Fragment fragmentHost) {
        Intrinsics.checkNotNullParameter(fragmentHost, "<this>");
        NavigationAnimations animations = DEFAULT_ANIMS;
        Intrinsics.checkNotNullParameter(animations, "animations");
        NavController navController = NavHostFragment.findNavController(fragmentHost);
        Object result;
        try {
            // Reversed, the first element is the current top entry, which is skipped just below.
            Iterator<NavBackStackEntry> it = CollectionsKt.reversed(navController.getCurrentBackStack().getValue()).iterator();
            // Skip the current entry
            if (it.hasNext()) {
                it.next();
            }
            Object obj2 = null;
            // Finds the nearest earlier entry whose destination is not a NavGraph, because graph
            // entries also sit on the back stack. Example: for the stack [graph, home, editor],
            // editor is skipped and home is found.
            Iterator asSequence = SequencesKt.asSequence(it).iterator();
            while (true) {
                if (!asSequence.hasNext()) {
                    break;
                }
                Object next = asSequence.next();
                if (!(((NavBackStackEntry) next).getDestination() instanceof NavGraph)) {
                    obj2 = next;
                    break;
                }
            }
            NavBackStackEntry item2 = (NavBackStackEntry) obj2;
            // With a target found, the current destination is popped inclusive without saving its
            // state, which reveals that entry. A false result, meaning no pop happened, is kept as
            // the result and is not reported as an error.
            if (item2 != null) {
                boolean flag = false;
                if (!navController.getCurrentBackStack().getValue().isEmpty()) {
                    NavDestination valueToCheckIfNotNull = navController.getCurrentDestination();
                    // Throws if the stack is non-empty but has no current destination. The catch
                    // below turns that into a logged failure.
                    Intrinsics.checkNotNull(valueToCheckIfNotNull);
                    if (navController.popBackStack(valueToCheckIfNotNull.getId(), true, false)) {
                        flag = true;
                    }
                }
                result = flag;
            } else {
                // Only the current entry and graph entries are on the stack. The chat destination
                // is therefore opened with the pop flag set, which replaces the current screen.
                // Example: the stack [graph, editor] becomes [graph, chat].
                navigateInternal(navController, R.id.chat_destination, true, animations, null);
                result = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Only a thrown exception reaches this branch. It is logged with the route of every
        // back-stack entry, and the user sees a toast.
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            Iterable value = (Iterable) NavHostFragment.findNavController(fragmentHost).getCurrentBackStack().getValue();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
            Iterator it2 = value.iterator();
            while (it2.hasNext()) {
                arrayList.add(((NavBackStackEntry) it2.next()).getDestination().getRoute());
            }
            Logs.logger.error("Error while trying to navigate back to: 2131361994 with backstack: " + arrayList, exceptionOrNull);
            UiHelpers.showToastWithDefaults(fragmentHost.requireContext(), 2132017583, null, false, 30);
        }
    }

    /**
     * Kotlin default-argument mask: bit 2 resets z to false, bit 4 substitutes DEFAULT_ANIMS, and
     * bit 8 drops the bundle. Example: i2 = 14 navigates to i with no pop, default animations and
     * no arguments, whatever was passed. The destination i has no default bit.
     */
    public static void navigateTo(Fragment fragmentHost, int i, boolean z, NavigationAnimations navigationAnimations, Bundle bundle, int i2) {
        z = (i2 & 2) != 0 ? false : z;
        navigationAnimations = (i2 & 4) != 0 ? DEFAULT_ANIMS : navigationAnimations;
        bundle = (i2 & 8) != 0 ? null : bundle;
        Intrinsics.checkNotNullParameter(fragmentHost, "<this>");
        Intrinsics.checkNotNullParameter(navigationAnimations, "animations");
        navigateInternal(NavHostFragment.findNavController(fragmentHost), i, z, navigationAnimations, bundle);
    }

    /** navigateTo under the name Kotlin gives its defaults bridge (callers compiled from Kotlin call it so). */
    public static void navigateTo$default(Fragment fragmentHost, int i, boolean z, NavigationAnimations navigationAnimations, Bundle bundle, int i2) {
        navigateTo(fragmentHost, i, z, navigationAnimations, bundle, i2);
    }

    /** navigateInternal under the name ClickDispatcher calls. */
    public static void navigate(NavController navController, int i, boolean z, NavigationAnimations navigationAnimations, Bundle bundle) {
        navigateInternal(navController, i, z, navigationAnimations, bundle);
    }

    /**
     * Navigates to destination i with the given arguments, using options built fresh for each
     * call.
     */
    public static void navigateInternal(NavController navController, int i, boolean z, NavigationAnimations navigationAnimations, Bundle bundle) {
        Object result;
        try {
            // The current id is read before navigate, so the pop option targets the screen being
            // left. When there is no current destination, z has no effect.
            NavDestination currentEntry = navController.getCurrentDestination();
            Integer currentId = currentEntry != null ? Integer.valueOf(currentEntry.getId()) : null;
            navController.navigate(i, bundle, NavOptionsBuilderKt.navOptions(options -> {
                // The flag pops the current destination itself, without saving its state.
                if (z && currentId != null) {
                    options.popUpTo(currentId.intValue(), ViewBindingLambda.INSTANCE_18);
                }
                // The animation set is applied whether or not the pop option was added.
                options.anim(new LambdaDispatcher(navigationAnimations, 15));
                return Unit.INSTANCE;
            }));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Failures such as an unknown destination id are logged with the requested id and the
        // back-stack routes. A toast is then shown using the controller's context, rather than the
        // exception being rethrown.
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            Iterable value = (Iterable) navController.getCurrentBackStack().getValue();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
            Iterator it = value.iterator();
            while (it.hasNext()) {
                arrayList.add(((NavBackStackEntry) it.next()).getDestination().getRoute());
            }
            Logs.logger.error("Error while trying to navigate to: " + i + " with backstack: " + arrayList, exceptionOrNull);
            UiHelpers.showToastWithDefaults(navController.getContext(), 2132017583, null, false, 30);
        }
    }
}
