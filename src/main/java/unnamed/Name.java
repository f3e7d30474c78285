package unnamed;

/** A declaration name of kotlin-reflect descriptors (Name): compared by its text. */
public final class Name {
    private final String text;

    public Name(String text) {
        this.text = text;
    }

    public String asString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && ((Name) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
