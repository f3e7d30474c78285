package unnamed;

/** Base of the generated message builders (kotlin-reflect protobuf GeneratedMessageLite.Builder). */
public abstract class dk1 implements e2, Cloneable {
    public abstract dk1 mergeFrom(qk1 message);
}
