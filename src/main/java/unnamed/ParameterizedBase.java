package unnamed;

/** Marks a Java element with type parameters (kotlin-reflect JavaTypeParameterListOwner). */
public interface ParameterizedBase {
}
