package unnamed;

/** An entry of two markers and a text. */
public final class Entry {
    public final Marker start;
    public final Marker end;
    public final String text;

    public Entry(Marker start, Marker end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
