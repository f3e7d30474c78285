package unnamed;

public final class SerializerCompanion {
    /**
     * The marker is ignored; this only delegates to the private constructor.
     */
    public SerializerCompanion(ConstructorMarker marker) {
        this();
    }

    private SerializerCompanion() {
    }

    public final Serializer serializer() {
        return TokenizerSerializer.INSTANCE;
    }
}
