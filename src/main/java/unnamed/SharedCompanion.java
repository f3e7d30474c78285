package unnamed;

/** The companion object that SharedHolder and SharedDefaultsHolder share out. */
public final class SharedCompanion {
}
