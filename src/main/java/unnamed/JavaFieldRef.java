package unnamed;

/** A Java field seen by kotlin-reflect (JavaField). */
public interface JavaFieldRef {
}
