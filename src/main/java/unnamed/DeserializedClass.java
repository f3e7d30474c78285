/*
 * Bundles the four inputs a class is built from: a name lookup, a class proto entry, the
 * metadataVersion context and a source element. It sets them once in the constructor and exposes
 * them as public final fields.
 */
package unnamed;

/** Everything needed to build a class from metadata (kotlin-reflect ClassData). */
public final class DeserializedClass {
    public final NameLookup nameResolver;
    public final ProtoClassEntry classProto;
    public final OuterContext metadataVersion;
    public final ClassSource sourceElement;

    public DeserializedClass(NameLookup nameResolver, ProtoClassEntry classProto, OuterContext metadataVersion, ClassSource sourceElement) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }
}
