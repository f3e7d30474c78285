package unnamed;

/** A simple type that wraps another one (kotlin-reflect DelegatingSimpleType). */
public abstract class DelegatingType extends BasicType {
    public abstract BasicType getDelegate();

    public abstract DelegatingType replaceDelegate(BasicType delegate);

    @Override
    public ov4 getConstructor() {
        return getDelegate().getConstructor();
    }
}
