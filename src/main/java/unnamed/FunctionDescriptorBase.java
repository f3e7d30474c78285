package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Base of the lazy scopes over Java declarations (kotlin-reflect LazyJavaScope): the hooks its subclasses fill in. */
public abstract class FunctionDescriptorBase {
    public final ResolutionContext context;
    public final FunctionDescriptorBase mainScope;

    public FunctionDescriptorBase(ResolutionContext context, FunctionDescriptorBase mainScope) {
        this.context = context;
        this.mainScope = mainScope;
    }

    public abstract CallableDescriptorIdentity createFunctionDescriptor(MethodDescriptor method, ArrayList typeParameters, TypeBase returnType, List valueParameters);

    public abstract r2 getDispatchReceiverParameter();

    public abstract void validateName(ArrayList result, Name name);
}
