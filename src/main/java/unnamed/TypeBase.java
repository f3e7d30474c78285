package unnamed;

/** A Kotlin type of kotlin-reflect (KotlinType). */
public abstract class TypeBase implements mc2 {
    public abstract ResolvedType unwrap();
}
