package unnamed;

/** Marks a Java element that carries annotations (kotlin-reflect JavaAnnotationOwner). */
public interface MemberBase {
}
