package unnamed;

import java.util.List;

/** What a Java method resolves to: its parameters, type parameters, errors and return type (kotlin-reflect LazyJavaScope.MethodSignatureData). */
public final class CallableDescriptorIdentity {
    public final List valueParameters;
    public final List typeParameters;
    public final List errors;
    public final TypeBase returnType;

    public CallableDescriptorIdentity(List valueParameters, List typeParameters, List errors, TypeBase returnType) {
        this.valueParameters = valueParameters;
        this.typeParameters = typeParameters;
        this.errors = errors;
        this.returnType = returnType;
    }
}
