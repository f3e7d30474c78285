package unnamed;

/**
 * An adapter created by an AdapterFactory.
 */
public interface ItemAdapter {
}
