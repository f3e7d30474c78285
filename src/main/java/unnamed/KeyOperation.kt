package unnamed

/** The operation a key is held for (TaskRouter kind 26). */
interface KeyOperation
