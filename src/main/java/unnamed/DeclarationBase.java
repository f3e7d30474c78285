package unnamed;

/** Marks a Java declaration with modifiers (kotlin-reflect JavaModifierListOwner). */
public interface DeclarationBase {
}
