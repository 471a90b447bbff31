/*
 * Runs as the coroutine body that KeyRepository starts on the IO dispatcher: it stamps
 * lastModified in the DatabasePrefs preferences, builds one DELETE statement, binds the ids and
 * executes it in a Room transaction on the repository's database. create and invoke make a fresh
 * copy carrying the same repository and ids for each start, so the fields of this instance are
 * only read.
 */
package app.keys;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import com.evlarix.authenticatorapp.data.time.TimePrefs;

import core.AppContextHolder;

import storage.AuthKeyDao;

/**
 * DELETE FROM keys for the given ids, or for every key when ids is null; returns the number of rows
 * deleted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteKeysTransaction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyRepository repository;

  // Null deletes every row; an empty list is not null, so the WHERE clause is still added, just
  // with no placeholders.
  public final List<Long> ids;

  public DeleteKeysTransaction(KeyRepository repository, List<Long> ids, Continuation completion) {
    super(2, completion);
    this.repository = repository;
    this.ids = ids;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new DeleteKeysTransaction(repository, ids, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((DeleteKeysTransaction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // Like the inserts, every change of the table records the server time.
    long currentTime = TimePrefs.INSTANCE.getCurrentServerTimeMillis();
    SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
    // Saved before the delete runs, so the timestamp moves even when the delete removes nothing or
    // fails.
    prefs.edit().putLong("lastModified", currentTime).apply();
    AuthKeyDao dao = this.repository.dao;
    RoomDatabase database = dao.database;
    // Room throws here when called from inside one of its suspending transactions, so the blocking
    // transaction below cannot nest in one.
    database.assertNotSuspendingTransaction();
    StringBuilder sql = new StringBuilder("DELETE FROM keys");
    if (ids != null) {
      sql.append(" WHERE id IN (");
      // Example: ids [4, 9] give DELETE FROM keys WHERE id IN (?,?).
      for (int i = 0; i < ids.size(); i++) {
        sql.append(i == 0 ? "?" : ",?");
      }
      sql.append(")");
    }
    SupportSQLiteStatement statement = database.compileStatement(sql.toString());
    if (ids != null) {
      for (int i = 0; i < ids.size(); i++) {
        // Bind indexes start at 1, so [4, 9] binds 4 to slot 1 and 9 to slot 2; a null element
        // fails on unboxing.
        statement.bindLong(i + 1, ids.get(i));
      }
    }
    int deleted;
    // Inside a Room transaction, so that its end tells the invalidation tracker (observeAll) that
    // the table changed.
    database.beginTransaction();
    try {
      deleted = statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    // Boxed because invokeSuspend returns Object; deleteKeys and deleteAllKeys receive it as their
    // Int.
    return Integer.valueOf(deleted);
  }
}
