/*
 * Function-descriptor base whose descriptors never have a dispatch receiver: it builds
 * CallableDescriptorIdentity with an empty list in the third slot and gives the superclass a null
 * second argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DeclaredFunctionBase extends FunctionDescriptorBase {
    @Override
    public final CallableDescriptorIdentity createFunctionDescriptor(MethodDescriptor method, ArrayList list, TypeBase returnType, List valueParameters) {
        return new CallableDescriptorIdentity(valueParameters, list, EmptyList.INSTANCE, returnType);
    }

    @Override
    public final r2 getDispatchReceiverParameter() {
        return null;
    }

    /**
     * Accepts every name, because the body is empty.
     */
    @Override
    public void validateName(ArrayList list, Name name) {
    }

    public DeclaredFunctionBase(ResolutionContext declarationContainer) {
        super(declarationContainer, null);
    }
}
