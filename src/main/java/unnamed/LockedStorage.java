package unnamed;

/** A Storage whose lazy values compute under one lock (kotlin-reflect LockBasedStorageManager). */
public class LockedStorage implements Storage {
    public final Object lock = new Object();
}
