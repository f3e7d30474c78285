/*
 * Kotlin property reference that hands reflection requests to a lazily computed reflected
 * KProperty when one can be made. Bits of the constructor flags choose between that path and a
 * synthetic Java property. getReflected caches the computed reflection object, and
 * getKotlinProperty, toString and equals each build on it.
 */
package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceImpl extends PropertyReferenceBase implements KProperty {
    /**
     * Set from bit 2 of the constructor flags. When true, getReflected returns this and
     * getKotlinProperty throws.
     */
    public final boolean isSyntheticJavaProperty;

    public final KProperty getKotlinProperty() {
        // Two failure modes: synthetic Java properties throw UnsupportedOperationException, and a
        // reflected result equal to this means reflection is unavailable, so
        // KotlinReflectionNotSupportedError is thrown.
        if (!this.isSyntheticJavaProperty) {
            KCallable compute = getReflected();
            if (compute != this) {
                return (KProperty) compute;
            }
            throw new KotlinReflectionNotSupportedError();
        }
        throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
    }

    public PropertyReferenceImpl(Object receiver, Class<?> owner, String name, String signature, int flags) {
        // Bit 1 goes to the superclass as a boolean and bit 2 sets isSyntheticJavaProperty.
        // Example: flags 3 sets both, and flags 2 sets only the synthetic flag.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isSyntheticJavaProperty = (flags & 2) == 2;
    }

    public final KCallable getReflected() {
        KCallable kCallable;
        if (this.isSyntheticJavaProperty) {
            kCallable = this;
        } else {
            // computeReflected runs at most once per instance once it returns non-null, because
            // its result is stored in the inherited reflected field.
            kCallable = this.reflected;
            if (kCallable == null) {
                kCallable = computeReflected();
                this.reflected = kCallable;
            }
        }
        return kCallable;
    }

    @Override
    public final String toString() {
        KCallable reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        // Used when no reflection object exists. The text is "property ", then the name, then the
        // availability note.
        return ReflectionUtils.appendName(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReferenceImpl) {
            PropertyReferenceImpl propertyReferenceImpl = (PropertyReferenceImpl) other;
            // Two references of this class are equal when owner, name, signature and receiver all
            // match. isSyntheticJavaProperty plays no part.
            if (!getOwner().equals(propertyReferenceImpl.getOwner()) || !name.equals(propertyReferenceImpl.name) || !signature.equals(propertyReferenceImpl.signature) || !Intrinsics.areEqual(receiver, propertyReferenceImpl.receiver)) {
                return false;
            }
            return true;
        } else if (other instanceof KProperty) {
            // For any other KProperty, equality is decided by that object's equals against this
            // reference's reflected form.
            return other.equals(getReflected());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Receiver is left out of the hash. Equal references still hash alike, because equality
        // also requires matching owner, name and signature.
        int ownerHash = getOwner().hashCode() * 31;
        int hashCode = ReflectionUtils.addHash(name, ownerHash, 31);
        return signature.hashCode() + hashCode;
    }
}
