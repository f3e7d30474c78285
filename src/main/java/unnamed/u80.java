package unnamed;

/** The input messages are parsed from (kotlin-reflect protobuf CodedInputStream). */
public final class u80 {
}
