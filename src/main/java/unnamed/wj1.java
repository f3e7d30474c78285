package unnamed;

/** AppInfo (the app's small utilities) under the name R8 gave it: a is the object itself. */
public final class wj1 {
    public static final wj1 a = new wj1();

    private wj1() {
    }

    /** AppInfo.formatThousands: null gives "", 1234567 gives "1.234.567". */
    public static String c(Integer value) {
        return AppInfo.INSTANCE.formatThousands(value);
    }

    /** AppInfo.resumeIfActive: resumes continuation with result unless it was cancelled or resumed already. */
    public static void i(mv3 result, hz continuation) {
        if (continuation.isActive()) {
            continuation.resumeWith(result.value);
        }
    }
}
