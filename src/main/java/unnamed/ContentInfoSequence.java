/*
 * Parses and rebuilds a two-part ASN.1 structure: an object identifier, optionally followed by
 * content wrapped in an explicit context tag 0. The constructor checks the incoming sequence's
 * shape and remembers whether it arrived as a definite-length (DL) sequence. toASN1Primitive uses
 * that flag to pick BER or DL classes for both the outer sequence and the tag, so a parsed value
 * is written back with the same kind of classes it came in. getInstance returns null for null
 * input and otherwise parses through ASN1Sequence.getInstance.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERTaggedObject;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLTaggedObject;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;

public final class ContentInfoSequence extends ASN1Object implements CMSObjectIdentifiers {
    public final ASN1Encodable content;
    /**
     * True unless the parsed sequence was a DLSequence; it selects BER rather than DL classes on
     * output.
     */
    public final boolean explicit;
    public final ASN1ObjectIdentifier algorithm;

    public ContentInfoSequence(ASN1Sequence e) {
        // Only one or two elements are accepted, e.g. a three-element sequence throws here before
        // any cast.
        if (e.size() < 1 || e.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + e.size());
        }
        
        // The first element must already be an ASN1ObjectIdentifier; anything else fails this cast
        // with ClassCastException.
        this.algorithm = (ASN1ObjectIdentifier) e.getObjectAt(0);

        ASN1Primitive contentTarget = null;
        if (e.size() > 1) {
            ASN1TaggedObject wrapped = (ASN1TaggedObject) e.getObjectAt(1);
            // The optional second element must be an explicit tag numbered 0; implicit tags or
            // other numbers are rejected.
            if (!wrapped.isExplicit() || wrapped.getTagNo() != 0) {
                throw new IllegalArgumentException("Bad tag for 'content'");
            }
            contentTarget = wrapped.getObject();
        }

        // Stays null for a one-element sequence, and toASN1Primitive then writes only the
        // identifier.
        this.content = contentTarget;
        this.explicit = !(e instanceof DLSequence);
    }

    public static ContentInfoSequence getInstance(ASN1Primitive obj) {
        if ((Object) obj instanceof ContentInfoSequence) {
            return (ContentInfoSequence) (Object) obj;
        } else if (obj != null) {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            return new ContentInfoSequence(seq);
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector parentBuilder = new ASN1EncodableVector(2);
        parentBuilder.add(this.algorithm);

        if (this.content != null) {
            if (this.explicit) {
                ASN1TaggedObject wrap = new BERTaggedObject(0, this.content);
                parentBuilder.add(wrap);
            } else {
                ASN1TaggedObject wrap = new DLTaggedObject(0, this.content);
                parentBuilder.add(wrap);
            }
        }

        return this.explicit ? new BERSequence(parentBuilder) : new DLSequence(parentBuilder);
    }
}
