/*
 * Inserts a list of AccountData rows in a single transaction and returns the list of row ids that
 * the insertion adapter produces. Like the single insert, it first records the current server time
 * as lastModified in DatabasePrefs. It then opens the transaction and commits only if the whole
 * batch inserted without throwing, so a failure partway through leaves none of the list stored.
 */
package app.keys;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlarix.authenticatorapp.data.time.TimePrefs;

import core.AppContextHolder;

import java.util.List;

import storage.AuthKeyDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsertKeysTransaction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyRepository repository;

  // Passed unchanged to the adapter's batch insert.
  public final List keys;

  public InsertKeysTransaction(KeyRepository repository, List keys, Continuation completion) {
    super(2, completion);
    this.repository = repository;
    this.keys = keys;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new InsertKeysTransaction(repository, keys, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((InsertKeysTransaction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    List ids;
    ResultKt.throwOnFailure(result);
    long currentTime = TimePrefs.INSTANCE.getCurrentServerTimeMillis();
    // Set the "lastModified" timestamp in SharedPreferences.
    SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
    // This write happens before the transaction and is not undone if the batch fails.
    prefs.edit().putLong("lastModified", currentTime).apply();
    AuthKeyDao dao = this.repository.dao;
    List keys = this.keys;
    dao.database.assertNotSuspendingTransaction();
    RoomDatabase database = dao.database;
    database.assertNotMainThread();
    database.assertNotMainThread();
    SupportSQLiteDatabase writableDatabase = database.getOpenHelper().getWritableDatabase();
    database.getInvalidationTracker().syncBlocking$room_runtime();
    // The transaction choice matches the single insert: non-exclusive under write-ahead logging,
    // exclusive otherwise.
    if (writableDatabase.isWriteAheadLoggingEnabled()) {
      writableDatabase.beginTransactionNonExclusive();
    } else {
      writableDatabase.beginTransaction();
    }
    try {
      // An exception from any element skips setTransactionSuccessful, so endTransaction rolls the
      // whole batch back.
      ids = dao.insertionAdapter.insertAndReturnIdsList(keys);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    // ids is assigned only inside the try, so reaching this line means the commit path ran.
    return ids;
  }
}
