/*
 * ASN.1 holder for a CMS enveloped-data style sequence: a version, an optional implicitly tagged
 * [0] OriginatorInfo, a set whose entries the second constructor reads as RecipientInfo, an
 * EncryptedContentInfo and an optional implicitly tagged [1] set. One constructor parses an
 * existing sequence, and the other builds a value from a set and content and derives the version.
 * toASN1Primitive writes the fields back in the same order as a BER sequence and leaves out absent
 * optional parts.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.KEKRecipientInfo;
import org.bouncycastle.asn1.cms.KeyAgreeRecipientInfo;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.OriginatorInfo;
import org.bouncycastle.asn1.cms.PasswordRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientInfo;

import java.util.Enumeration;

public final class SecuredMessageInfo extends ASN1Object {
   public ASN1Set extension;
   public OriginatorInfo extraInfo;
   public final ASN1Set algorithm;
   public final EncryptedContentInfo payload;
   public final ASN1Integer version;

   public SecuredMessageInfo(ASN1Sequence seq) {
      // Position of the EncryptedContentInfo: 2 when slot 1 holds the set, or 3 once a tagged
      // entry occupies slot 1 and pushes the set to slot 2.
      int index = 2;
      this.version = (ASN1Integer)seq.getObjectAt(0);
      ASN1Encodable element = seq.getObjectAt(1);
      // optional tagged entry before the set
      if (element instanceof ASN1TaggedObject) {
         ASN1TaggedObject tagged = (ASN1TaggedObject)element;
         // The tag is implicit, so its content is read as the sequence itself rather than as a
         // wrapped element.
         ASN1Sequence info = ASN1Sequence.getInstance(tagged, false);
         OriginatorInfo extra;
         if ((Object)info instanceof OriginatorInfo) {
            extra = (OriginatorInfo)(Object)info;
         } else {
            extra = null;
            if (info != null) {
               extra = OriginatorInfo.getInstance(info);
            }
         }

         this.extraInfo = extra;
         index = 3;
         element = seq.getObjectAt(2);
      }

      this.algorithm = ASN1Set.getInstance(element);
      // Slot after the content, where the optional [1] set may sit; with the tagged entry present,
      // next is 4.
      int next = index + 1;
      ASN1Encodable item = seq.getObjectAt(index);
      EncryptedContentInfo content;
      if (item instanceof EncryptedContentInfo) {
         content = (EncryptedContentInfo)item;
      } else {
         content = null;
         if (item != null) {
            content = EncryptedContentInfo.getInstance(item);
         }
      }

      this.payload = content;
      // Only the element count is checked, so a sequence of 5 with a tagged entry, or of 4 without
      // one, reads the extension; shorter sequences leave it null.
      if (seq.size() > next) {
         ASN1TaggedObject tagged = (ASN1TaggedObject)seq.getObjectAt(next);
         this.extension = ASN1Set.getInstance(tagged, false);
      }

   }

   public SecuredMessageInfo(ASN1Set algorithm, EncryptedContentInfo payload) {
      Enumeration entries = algorithm.getObjects();
      int versionNumber;

      // version is 2 as soon as any entry has a non-zero version, else 0
      while(true) {
         versionNumber = 0;
         if (!entries.hasMoreElements()) {
            break;
         }

         // The primitive form is either a tagged choice or the untagged key-transport structure,
         // and the branches below tell the two apart.
         ASN1Object entry = RecipientInfo.getInstance(entries.nextElement()).toASN1Primitive();
         ASN1Integer entryVersion;
         if (entry instanceof ASN1TaggedObject) {
            ASN1TaggedObject tagged = (ASN1TaggedObject)entry;
            // Tags 1 and 3 are read implicitly, tag 2 follows the object's own explicit flag, tag
            // 4 counts as version 0, and any other tag stops construction with an exception.
            switch (tagged.getTagNo()) {
                case 1:
                   entryVersion = KeyAgreeRecipientInfo.getInstance(tagged, false).getVersion();
                   break;
                case 2:
                   entryVersion = KEKRecipientInfo.getInstance(tagged, tagged.isExplicit()).getVersion();
                   break;
                case 3:
                   entryVersion = PasswordRecipientInfo.getInstance(tagged, false).getVersion();
                   break;
                case 4:
                   entryVersion = new ASN1Integer(0L);
                   break;
                default:
                   throw new IllegalStateException("unknown tag");
            }
         } else {
            KeyTransRecipientInfo info = null;
            if (entry instanceof KeyTransRecipientInfo) {
               info = (KeyTransRecipientInfo)entry;
            } else if (entry != null) {
               info = KeyTransRecipientInfo.getInstance(entry);
            }

            entryVersion = info.getVersion();
         }

         // An empty set leaves versionNumber at 0; otherwise the loop stops at the first non-zero
         // entry, so versions 0, 0, 3 give 2.
         if (!entryVersion.hasValue(0)) {
            versionNumber = 2;
            break;
         }
      }

      this.version = new ASN1Integer(versionNumber);
      // Both optional parts are left null, so toASN1Primitive omits the [0] and [1] entries for
      // values built here.
      this.extraInfo = null;
      this.algorithm = algorithm;
      this.payload = payload;
      this.extension = null;
   }

   @Override
   public final ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector vector = new ASN1EncodableVector(5);
      vector.add(this.version);
      OriginatorInfo extra = this.extraInfo;
      if (extra != null) {
         // Implicit tagging here matches the false flag the parsing constructor uses to read tag 0
         // back.
         vector.add(new DERTaggedObject(false, 0, extra));
      }

      vector.add(this.algorithm);
      vector.add(this.payload);
      ASN1Set ext = this.extension;
      if (ext != null) {
         vector.add(new DERTaggedObject(false, 1, ext));
      }

      return new BERSequence(vector);
   }
}
