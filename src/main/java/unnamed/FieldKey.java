/*
 * Holds one reflected Field, checked non-null on construction, and describes it as the signature
 * of a no-argument getter for that field.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class FieldKey extends RuntimeSupport {
    public final Field field;

    public FieldKey(Field field) {
        super();
        Intrinsics.checkNotNullParameter(field, "field");
        this.field = field;
    }

    @Override
    public final String getSignature() {
        Field field = this.field;
        String name = field.getName();
        Intrinsics.checkNotNullExpressionValue(name, "field.name");
        String methodName = AccessorNames.getterName(name);
        Class type = field.getType();
        Intrinsics.checkNotNullExpressionValue(type, "field.type");

        // Joins the getter name, an empty "()" parameter list and the type descriptor, so fields
        // with equal names and types give equal signatures.
        return methodName + "()" + TypeDescriptors.descriptorOf(type);
    }
}
