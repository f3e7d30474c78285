package unnamed;

import android.content.Context;

/** The app's date text (TextHelpers.formatDate) under the name MultiActionHandler calls it by. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatTimestamp(long epochMillis, Context context, boolean withTime) {
        return TextHelpers.formatDate(epochMillis, context, withTime);
    }
}
