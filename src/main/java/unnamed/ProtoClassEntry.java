package unnamed;

/** A serialized class; nameIndex points at its name in the NameLookup (kotlin-reflect ProtoBuf.Class). */
public final class ProtoClassEntry {
    public final int nameIndex;

    public ProtoClassEntry(int nameIndex) {
        this.nameIndex = nameIndex;
    }
}
