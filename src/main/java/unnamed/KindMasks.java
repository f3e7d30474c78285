package unnamed;

/** The kind bits of KindFilter (kotlin-reflect DescriptorKindFilter masks). */
public final class KindMasks {
    public static final int functionsMask = 16;
    public static final int variablesMask = 32;

    private KindMasks() {
    }
}
