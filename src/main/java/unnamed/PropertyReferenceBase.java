package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

/** Base of callable references: receiver, owner, name, signature and the cached reflected callable (kotlin.jvm.internal.CallableReference). */
public abstract class PropertyReferenceBase {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public KCallable reflected;

    protected PropertyReferenceBase(Object receiver, Class<?> owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /** The package of a top-level callable, else its class; null when there is no owner. */
    public KDeclarationContainer getOwner() {
        if (owner == null) {
            return null;
        }
        return isTopLevel ? Reflection.getOrCreateKotlinPackage(owner) : Reflection.getOrCreateKotlinClass(owner);
    }

    protected abstract KCallable computeReflected();
}
