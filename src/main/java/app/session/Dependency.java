package app.session;

/**
 * Equality and hash cover both fields, and subscriber is mutable, so changing it while an instance
 * sits in a hash-based collection loses that entry.
 */
public final class Dependency {
  public final mb.a_2 mutex;

  public q6.j_2 subscriber;

  public Dependency(mb.d_2 mutex) {
    this.mutex = mutex;
    this.subscriber = null;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Dependency)) {
      return false;
    }
    Dependency that = (Dependency) other;
    if (!w3.a_2.d(mutex, that.mutex)) {
      return false;
    }
    if (!w3.a_2.d(subscriber, that.subscriber)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = mutex.hashCode();
    // A null subscriber contributes 0, so a fresh instance hashes to 31 times the mutex hash.
    result = 31 * result + (subscriber == null ? 0 : subscriber.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
  }
}
