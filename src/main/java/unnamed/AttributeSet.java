package unnamed;

/** The attributes carried by a type (kotlin-reflect TypeAttributes). */
public interface AttributeSet {
}
