/*
 * Continuation that keeps the locals of a suspending routine in StateOwner across suspension
 * points and re-enters that routine when resumed.
 */
package app.session;

import kotlinx.coroutines.sync.Mutex;

import java.util.Iterator;
import java.util.Map;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object input;

  public int state;

  public final StateOwner owner;

  public Map values;

  public Iterator iterator;

  public Mutex mutex;

  public SubscriberKey dependency;

  public Map map;

  public Object result;

  public StateContinuation(StateOwner owner, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    input = result;
    // Sets the top bit of state before re-entry; the resumed value travels back to the owner
    // through input on this same object.
    state |= Integer.MIN_VALUE;
    return owner.invoke(this);
  }
}
