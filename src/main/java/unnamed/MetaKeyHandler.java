package unnamed;

/**
 * Key-down helper of a key listener that handles delete keys through EmojiCompat; kind is kept as
 * given.
 */
public final class MetaKeyHandler {
    public final int kind;

    public MetaKeyHandler(int kind) {
        this.kind = kind;
    }
}
