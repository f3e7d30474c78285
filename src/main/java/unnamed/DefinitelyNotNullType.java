/*
 * Wraps a BasicType as a not-null form, printed as the delegate followed by " & Any". A nullable
 * flag travels with every copy: replaceAttributes and replaceDelegate build new wrappers with the
 * same flag, and refineType hands it to TypeNullability.makeNotNull. Asking for a nullable version
 * drops the wrapper and delegates to the inner type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DefinitelyNotNullType extends DelegatingType implements SubstitutableType, NotNullTypeMarker {
    public static final int DEFAULT_FLAGS = 0;
    public final BasicType delegate;
    public final boolean nullable;

    static {
        new TypeCompanion(24, 0);
    }

    public DefinitelyNotNullType(BasicType delegate, boolean nullable) {
        this.delegate = delegate;
        this.nullable = nullable;
    }

    @Override
    public final boolean isFlexible() {
        return false;
    }

    @Override // unnamed.BasicType
    public final BasicType withNullability(boolean z) {
        // true yields the delegate made nullable with no wrapper; false returns this unchanged
        // because the wrapper is already not null.
        return z ? getDelegate().withNullability(z) : this;
    }

    @Override // unnamed.BasicType
    public final BasicType replaceAttributes(AttributeSet newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // Only the inner type gets the new attributes; the result is rewrapped so it stays not
        // null.
        return new DefinitelyNotNullType(getDelegate().replaceAttributes(newAttributes), this.nullable);
    }

    @Override // unnamed.DelegatingType
    public final BasicType getDelegate() {
        return this.delegate;
    }

    @Override // unnamed.DelegatingType
    public final DelegatingType replaceDelegate(BasicType newDelegate) {
        return new DefinitelyNotNullType(newDelegate, this.nullable);
    }

    @Override // unnamed.SubstitutableType
    public final ResolvedType refineType(TypeBase replacement) {
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        // The replacement is unwrapped first and this wrapper's own delegate is not used; only the
        // flag carries over.
        return TypeNullability.makeNotNull(replacement.unwrap(), this.nullable);
    }

    @Override // unnamed.SubstitutableType
    public final boolean isTypeParameter() {
        this.delegate.getConstructor();
        // True only when the delegate's constructor is declared by a TypeParameter.
        return this.delegate.getConstructor().getDeclaration() instanceof TypeParameter;
    }

    @Override
    public final String toString() {
        return this.delegate + " & Any";
    }
}
