/*
 * Links Kotlin's internal reference classes to their reflection interfaces. The as-methods return
 * the given reference typed as the matching K-interface, and the create methods wrap a Class in a
 * ClassReference or PackageReference. getFunctionName renders a function object's type from its
 * first generic interface, and lambdas go through that same path.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference2;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KProperty2;

public class TypeBridge {
    public KFunction asFunctionView(FunctionReference reference) {
        return reference;
    }

    public KClass createClassRef(Class cls) {
        return new ClassReference(cls);
    }

    public KDeclarationContainer createPackageRef(Class cls, String name) {
        return new PackageReference(cls, name);
    }

    public KMutableProperty0 asMutablePropertyView(MutablePropertyReference0 reference) {
        return reference;
    }

    public KProperty0 asPropertyView0(PropertyReference0 reference) {
        return reference;
    }

    public KProperty1 asPropertyView1(PropertyReference1 reference) {
        return reference;
    }

    public KProperty2 asPropertyView2(PropertyReference2 reference) {
        return reference;
    }

    public String getFunctionName(FunctionBase function) {
        // Uses the runtime class's first generic interface; for a lambda implementing Function1 of
        // String to Unit this is "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>".
        // A class with no interfaces makes the index throw ArrayIndexOutOfBoundsException.
        String s = function.getClass().getGenericInterfaces()[0].toString();
        // drop the "kotlin.jvm.functions." package prefix
        if (s.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so the example becomes
            // "Function1<java.lang.String, kotlin.Unit>".
            return s.substring(21);
        }
        // Interface names from any other package are returned in full.
        return s;
    }

    public String getFunctionNameFor(Lambda lambda) {
        return getFunctionName(lambda);
    }
}
