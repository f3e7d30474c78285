package unnamed;

/**
 * Each as* method only narrows the static type; the same reference is returned unchanged.
 */
public class TypeBridge {
    public FunctionView asFunctionView(FunctionRef reference) {
        return reference;
    }

    public ClassView createClassRef(Class cls) {
        return new ClassRef(cls);
    }

    public ContainerView createPackageRef(Class cls, String name) {
        return new PackageRef(cls, name);
    }

    public MutablePropertyView0 asMutablePropertyView(MutablePropertyRef0 reference) {
        return reference;
    }

    public PropertyView0 asPropertyView0(PropertyRef0 reference) {
        return reference;
    }

    public PropertyView1 asPropertyView1(PropertyRef1 reference) {
        return reference;
    }

    public PropertyView2 asPropertyView2(PropertyRef2 reference) {
        return reference;
    }

    public String getFunctionName(FunctionObject function) {
        // Only the first generic interface is inspected, and its text includes any type arguments.
        String s = function.getClass().getGenericInterfaces()[0].toString();
        // drop the "kotlin.jvm.functions." package prefix
        if (s.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so the name starts at its simple form,
            // e.g. "Function1<...>".
            return s.substring(21);
        }
        return s;
    }

    public String getFunctionNameFor(LambdaObject lambda) {
        return getFunctionName(lambda);
    }
}
