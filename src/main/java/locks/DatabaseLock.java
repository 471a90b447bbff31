package locks;

/** The monitor under which the one AuthKeyDatabase instance is created. */
public final class DatabaseLock {
}
