package unnamed;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;

public abstract class TokenUtils {
    private static TokenEncoder encoder;

    /**
     * Pads the estimate by 15%. With no encoder count, 400 characters give 100 * 1.15 = 115
     * tokens. The division truncates first, so 7 characters give 1.
     */
    public static final int countTokens(String str) {
        KotlinUtils.requireParameter(str, "<this>");
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        Integer num = (Integer) AnalyticsLogger.tryRun(new TokenCountRequest(str));
        // Without a count from the encoder, assume about four characters per token
        return (int) (1.15 * ((float) (num != null ? num.intValue() : str.length() / 4)));
    }

    public static final TokenEncoder getEncoder() {
        return encoder;
    }

    /**
     * Falls back to 45 when the remote value fails validation or parsing.
     */
    public static final float getTokenDivider() {
        String string = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("default_token_divider");
        KotlinUtils.requireValue(string, "getString(...)");
        Float divider = null;
        try {
            if (NumberValidator.INSTANCE.isValid(string)) {
                divider = Float.parseFloat(string);
            }
        } catch (NumberFormatException unused) {
        }
        return divider != null ? divider.floatValue() : 45.0f;
    }

    public static final void setEncoder(TokenEncoder encoder) {
        TokenUtils.encoder = encoder;
    }

    public static final int tokensToCharacters(int i) {
        // 100 tokens give 350 characters.
        return (int) (i * 3.5f);
    }

    /**
     * With the default divider, 90 tokens cost 2 credits.
     */
    public static final int tokensToCredits(int i) {
        Integer credits = KotlinUtils.roundToInteger(i / getTokenDivider());
        // A result of zero is charged as one credit
        if (credits.intValue() == 0) {
            credits = null;
        }
        return credits != null ? credits.intValue() : 1;
    }

    public static final int tokensToWords(int i) {
        return (int) (i / 0.75f);
    }
}
