package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Counts the tokens of one text with TokenUtils' encoder (TokenUtils.countTokens runs it and falls
 * back to an estimate when it fails).
 */
public final class TokenCountRequest implements Function0<Integer> {
    private final String text;

    public TokenCountRequest(String text) {
        this.text = text;
    }

    @Override
    public Integer invoke() {
        return TokenUtils.getEncoder().countTokens(text);
    }
}
