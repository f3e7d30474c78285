package unnamed;

/** A Java method seen by kotlin-reflect (JavaMethod). */
public interface MethodDescriptor {
}
