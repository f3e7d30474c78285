package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlinx.coroutines.Job;

/** Kotlin helpers under the names ClickDispatcher calls them: Job.cancel, Fragment.findNavController, createFailure. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** Cancels job; bit 1 of mask leaves out the cause (kotlinx Job.cancel with its default). */
    public static void cancelScope(Job job, CancellationException cause, int mask) {
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The failed Result holding error (kotlin.ResultKt.createFailure). */
    public static Object toFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
