package unnamed;

public abstract class Int64Defaults {
    public static final TypedDefault DEFAULT_INT64;

    static {
        FieldKind kind = ValueFieldType.DEFAULT_KIND;
        ValueFieldType type = ValueFieldType.INT64;
        Long l = 0L;
        // The boxed zero and its kind are built once, when the class loads.
        DEFAULT_INT64 = new TypedDefault(kind, type, l);
    }
}
