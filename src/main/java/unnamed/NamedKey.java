package unnamed;

/**
 * A key that has a string key and a tag and can be tested with matches().
 */
public interface NamedKey extends KeyContainer, KeyElement {
    public abstract String getKey();

    boolean matches(Object obj);

    String getTag();
}
