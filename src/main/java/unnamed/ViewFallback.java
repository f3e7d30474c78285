package unnamed;

/**
 * Transition helper used when no transition library implementation can be created.
 */
public final class ViewFallback {
}
