package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.isBlank under the name R8 gave it. */
public final class vg4 {
    private vg4() {
    }

    public static boolean P0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** indexOf(string, startIndex, ignoreCase): the first index of string at or after startIndex, or -1. */
    public static int N0(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaultMask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
