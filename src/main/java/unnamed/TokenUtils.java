/*
 * Estimates token counts for text and converts token counts to characters, words and credits.
 * Token counting asks AppInfo for a count and falls back to text length when none is given. The
 * encoder is a static field set through setEncoder and lazily initialized by getEncoder. Credits
 * divide tokens by a divider read from remote config, defaulting to 45.
 */
package unnamed;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.knuddels.jtokkit.api.Encoding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public abstract class TokenUtils {
    private static Encoding encoder;

    public static final int countTokens(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The count, or the length-based fallback, is scaled by 1.15 and truncated: 100 tokens
        // give 115, and a 46-character text with no count gives 11 from 11.5.
        Integer num = AppInfo.INSTANCE.tryOrNull(new TokenCountRequest(str));
        // Without a count from the encoder, assume about four characters per token
        return (int) (1.15 * ((float) (num != null ? num.intValue() : str.length() / 4)));
    }

    /**
     * The GPT-3.5-turbo encoding (cl100k_base), which InitializerKind kind 7 sets on first use.
     */
    public static final Encoding getEncoder() {
        // When the field is still null the initializer runs and the field is then read again; if
        // nothing was set, null is returned.
        if (encoder == null) {
            InitializerKind.ENCODER_INIT_THIRD.invoke();
        }
        return encoder;
    }

    public static final float getTokenDivider() {
        String string = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString("default_token_divider");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Float divider = null;
        try {
            // A value that is not a number skips the parse and leaves divider null, so 45 is used.
            if (StringsKt.toFloatOrNull(string) != null) {
                divider = Float.parseFloat(string);
            }
        } catch (NumberFormatException unused) {
        }
        return divider != null ? divider.floatValue() : 45.0f;
    }

    public static final void setEncoder(Encoding encoder) {
        TokenUtils.encoder = encoder;
    }

    public static final int tokensToCharacters(int i) {
        // Truncates toward zero: 3 tokens give 10 characters from 10.5.
        return (int) (i * 3.5f);
    }

    public static final int tokensToCredits(int i) {
        // With the default 45, 100 tokens give 2.22, which rounds to 2, and 20 tokens give 0.44,
        // which rounds to 0. A divider of 0 from config yields Infinity, which roundToInt clamps
        // to Int.MAX_VALUE, or NaN for 0 tokens, which roundToInt rejects by throwing.
        Integer credits = MathKt.roundToInt(i / getTokenDivider());
        // A result of zero is charged as one credit
        if (credits.intValue() == 0) {
            credits = null;
        }
        return credits != null ? credits.intValue() : 1;
    }

    public static final int tokensToWords(int i) {
        // Truncates toward zero: 100 tokens give 75 words, 5 give 3.
        return (int) (i * 0.75f);
    }
}
