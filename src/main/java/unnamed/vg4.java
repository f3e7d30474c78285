package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.isBlank under the name R8 gave it. */
public final class vg4 {
    private vg4() {
    }

    public static boolean P0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
