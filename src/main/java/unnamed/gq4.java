package unnamed;

/** TokenUtils' conversions under the name R8 gave them. */
public final class gq4 {
    private gq4() {
    }

    public static int tokensToCredits(int tokens) {
        return TokenUtils.tokensToCredits(tokens);
    }

    public static int tokensToCharacters(int tokens) {
        return TokenUtils.tokensToCharacters(tokens);
    }
}
