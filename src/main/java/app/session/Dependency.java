/*
 * Value holder that pairs a Mutex with an optional, reassignable subscriber. Equality, hashing and
 * its text form are based on both fields.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;

public final class Dependency {
  public final Mutex mutex;

  /**
   * Null until assigned. Because hashCode includes this field, changing it alters the hash of an
   * instance already stored in a hash-based collection.
   */
  public q6.SessionSubscriber subscriber;

  public Dependency(Mutex mutex) {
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
    if (!Intrinsics.areEqual(mutex, that.mutex)) {
      return false;
    }
    if (!Intrinsics.areEqual(subscriber, that.subscriber)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // mutex must be non-null here, since its hashCode is called directly.
    int result = mutex.hashCode();
    result = 31 * result + (subscriber == null ? 0 : subscriber.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
  }
}
