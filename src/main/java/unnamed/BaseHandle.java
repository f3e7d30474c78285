package unnamed;

/** A handle that ExtendedHandle adds to. */
public interface BaseHandle {
}
