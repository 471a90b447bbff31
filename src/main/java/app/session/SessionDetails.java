/*
 * Immutable value holding one non-null session id, with equality and hashing defined only by that
 * id.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
  public final String sessionId;

  public SessionDetails(final String sessionId) {
    // A null id is rejected at construction, so hashCode can call sessionId.hashCode() without a
    // null check.
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    this.sessionId = sessionId;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionDetails)) {
      return false;
    }
    SessionDetails that = (SessionDetails) other;
    if (!Intrinsics.areEqual(sessionId, that.sessionId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return sessionId.hashCode();
  }

  @Override
  public final String toString() {
    return d.Outlines.appendAndClose(new StringBuilder("SessionDetails(sessionId="), sessionId, ')');
  }
}
