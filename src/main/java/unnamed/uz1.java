package unnamed;

/** An annotation on a Java declaration (kotlin-reflect JavaAnnotation); b is the annotation class's name. */
public interface uz1 {
    cd1 b();
}
