/*
 * Counts the rows in the keys table by their id and returns the total as an Integer. The cursor
 * and the pooled query are released in a finally block.
 */
package app.keys;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;

import storage.AuthKeyDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyCountQuery extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyRepository repository;

  public KeyCountQuery(KeyRepository repository, Continuation completion) {
    super(2, completion);
    this.repository = repository;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new KeyCountQuery(repository, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((KeyCountQuery) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    AuthKeyDao dao = this.repository.dao;
    // COUNT(id) skips rows whose id is NULL.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM keys", 0);
    dao.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(dao.database, query, false, null);
    int count;
    try {
      // An aggregate query yields one row, so the 0 fallback covers only a cursor that comes back
      // empty.
      count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      query.release();
    }
    return Integer.valueOf(count);
  }
}
