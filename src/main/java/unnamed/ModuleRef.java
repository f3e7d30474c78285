/*
 * Pairs a required module descriptor with a strict flag and exposes that module's built-in types.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleRef {
    public final ModuleDescriptor ownerModule;
    public final boolean strict;

    public ModuleRef(ModuleDescriptor ownerModuleDescriptor, boolean strict) {
        // A null descriptor throws here, so builtIns never dereferences a null owner.
        Intrinsics.checkNotNullParameter(ownerModuleDescriptor, "ownerModuleDescriptor");
        this.ownerModule = ownerModuleDescriptor;
        this.strict = strict;
    }

    /** The built-in types of the owner module. */
    public TypeRef builtIns() {
        return ownerModule.getBuiltIns();
    }
}
