package unnamed;

/** Which kinds of declarations a scope query asks for, as a bit mask (kotlin-reflect DescriptorKindFilter). */
public final class KindFilter {
    public static final KindFilter functions = new KindFilter(KindMasks.functionsMask);
    public static final KindFilter variables = new KindFilter(KindMasks.variablesMask);

    public final int kindMask;

    public KindFilter(int kindMask) {
        this.kindMask = kindMask;
    }
}
