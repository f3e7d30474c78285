package unnamed;

/**
 * Firebase Auth's token refresh manager (firebase-auth internal zzbu), as BackgroundStateListener
 * drives it: it counts the id-token listeners and keeps its refresher scheduled only while there
 * is one and the app is in the foreground. The auth stand-in keeps its tokens in this process, so
 * the refresher only records whether a refresh is scheduled.
 */
public final class zzbu {
    private final Refresher refresher = new Refresher();
    private volatile int listenerCount;
    private volatile boolean background;

    /** Sets the number of id-token listeners; the first one schedules the refresher. */
    public void zza(int count) {
        boolean wasIdle = listenerCount == 0;
        listenerCount = count;
        if (wasIdle && zzb(this)) {
            refresher.zzc();
        } else if (count == 0) {
            zza();
        }
    }

    /** Cancels the scheduled refresh. */
    public void zza() {
        refresher.zzb();
    }

    public static void zza(zzbu owner, boolean background) {
        owner.background = background;
    }

    /** True while some listener wants fresh tokens and the app is in the foreground. */
    public static boolean zzb(zzbu owner) {
        return owner.listenerCount > 0 && !owner.background;
    }

    public static Refresher zza(zzbu owner) {
        return owner.refresher;
    }

    /** Schedules (zzc) and cancels (zzb) the token refresh. */
    public static final class Refresher {
        public volatile boolean scheduled;

        public void zzc() {
            scheduled = true;
        }

        public void zzb() {
            scheduled = false;
        }
    }
}
