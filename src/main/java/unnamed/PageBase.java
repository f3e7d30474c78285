package unnamed;

/** A page that PageSource marks as a source. */
public interface PageBase {
}
