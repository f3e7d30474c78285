package unnamed;

public final class SecuredMessageInfo extends u {
   public f0 extension;
   public u83 extraInfo;
   public final f0 algorithm;
   public final b21 payload;
   public final s version;

   public SecuredMessageInfo(e0 seq) {
      // Position of the payload: 2 with no tagged entry, 3 when the optional tagged entry shifts
      // everything by one.
      int index = 2;
      this.version = (s)seq.D(0);
      l element = seq.D(1);
      // optional tagged entry before the set
      if (element instanceof h0) {
         h0 tagged = (h0)element;
         e0 info = (e0)e0.b.i(tagged, false);
         u83 extra;
         if ((Object)info instanceof u83) {
            extra = (u83)(Object)info;
         } else {
            extra = null;
            if (info != null) {
               extra = new u83(e0.B(info));
            }
         }

         this.extraInfo = extra;
         index = 3;
         element = seq.D(2);
      }

      this.algorithm = f0.A(element);
      int next = index + 1;
      l item = seq.D(index);
      b21 content;
      if (item instanceof b21) {
         content = (b21)item;
      } else {
         content = null;
         if (item != null) {
            content = new b21(e0.B(item));
         }
      }

      this.payload = content;
      // The trailing extension is read only when an element follows the payload.
      if (seq.size() > next) {
         h0 tagged = (h0)seq.D(next);
         this.extension = (f0)f0.c.i(tagged, false);
      }

   }

   public SecuredMessageInfo(wl0 algorithm, b21 payload) {
      d0 entries = new d0(1, algorithm);
      int versionNumber;

      // version is 2 as soon as any entry has a non-zero version, else 0
      while(true) {
         versionNumber = 0;
         if (!entries.hasMoreElements()) {
            break;
         }

         u entry = ao3.m(entries.nextElement()).a;
         s entryVersion;
         if (entry instanceof h0) {
            h0 tagged = (h0)entry;
            switch (tagged.c) {
                case 1:
                   entryVersion = sa2.m(tagged).a;
                   break;
                case 2:
                   entryVersion = c82.m(tagged, tagged.D()).a;
                   break;
                case 3:
                   entryVersion = ta3.m(tagged).a;
                   break;
                case 4:
                   // Tag 4 always counts as version 0, so it can never raise the result to 2.
                   entryVersion = new s(0L);
                   break;
                default:
                   // Any tag outside 1 to 4 aborts construction.
                   throw new IllegalStateException("unknown tag");
            }
         } else {
            gb2 info = null;
            if (entry instanceof gb2) {
               info = (gb2)entry;
            } else if (entry != null) {
               info = new gb2(e0.B(entry));
            }

            entryVersion = info.a;
         }

         if (!entryVersion.B(0)) {
            versionNumber = 2;
            break;
         }
      }

      this.version = new s(versionNumber);
      // Objects built here never carry extra info or an extension, so g() writes only version,
      // algorithm and payload.
      this.extraInfo = null;
      this.algorithm = algorithm;
      this.payload = payload;
      this.extension = null;
   }

   @Override
   public final b0 g() {
      // Capacity 5 fits every field, including both optional tagged ones.
      m vector = new m(5);
      vector.a(this.version);
      u83 extra = this.extraInfo;
      if (extra != null) {
         // Written with tag 0 in the same place the parsing constructor looks for it; the
         // extension uses tag 1 after the payload.
         vector.a(new rn(0, 1, extra, false));
      }

      vector.a(this.algorithm);
      vector.a(this.payload);
      f0 ext = this.extension;
      if (ext != null) {
         vector.a(new rn(1, 1, ext, false));
      }

      return new on(vector);
   }
}
