package unnamed;

/** A simple, not flexible type (kotlin-reflect SimpleType). */
public abstract class BasicType extends ResolvedType implements ba4 {
    public abstract ov4 getConstructor();

    public abstract boolean isFlexible();

    public abstract BasicType withNullability(boolean nullable);

    public abstract BasicType replaceAttributes(AttributeSet newAttributes);
}
