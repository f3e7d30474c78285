/*
 * Kotlin classifier and declaration container with a key, a tag and a matches test.
 */
package unnamed;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

public interface NamedKey extends KDeclarationContainer, KClassifier {
    public abstract String getKey();

    boolean matches(Object obj);

    String getTag();
}
