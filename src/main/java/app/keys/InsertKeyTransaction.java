/*
 * Inserts one AccountData row inside a database transaction and returns its new row id as a Long.
 * Before touching the database it stamps the current server time under lastModified in the
 * DatabasePrefs preferences, so that stamp moves even if the insert later fails. invoke recreates
 * the body through create and runs invokeSuspend straight through, blocking the caller's thread
 * for the write.
 */
package app.keys;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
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

import com.evlarix.authenticatorapp.data.time.TimePrefs;

import core.AppContextHolder;

import app.accounts.AccountData;
import storage.AuthKeyDao;
import keydata.AuthKeyInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsertKeyTransaction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyRepository repository;

  public final AccountData key;

  public InsertKeyTransaction(KeyRepository repository, AccountData key,
      Continuation completion) {
    super(2, completion);
    this.repository = repository;
    this.key = key;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new InsertKeyTransaction(repository, key, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((InsertKeyTransaction) create((CoroutineScope) p1,
        (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    long currentTime = TimePrefs.INSTANCE.getCurrentServerTimeMillis();

    SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("DatabasePrefs", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
    // apply writes asynchronously, so the value may not be on disk yet when the insert runs.
    prefs.edit().putLong("lastModified", currentTime).apply();
    AuthKeyDao dao = this.repository.dao;
    AccountData key = this.key;
    dao.database.assertNotSuspendingTransaction();
    RoomDatabase database = dao.database;
    // Throws unless main-thread queries are allowed for this database.
    database.assertNotMainThread();
    database.assertNotMainThread();
    SupportSQLiteDatabase writableDatabase = database.getOpenHelper().getWritableDatabase();
    // Brings the invalidation tracker up to date before the transaction begins, so changes from
    // this write can be reported to observers of the table.
    database.getInvalidationTracker().syncBlocking$room_runtime();
    // Under write-ahead logging, a non-exclusive transaction lets readers continue during the
    // insert; otherwise a normal exclusive transaction is started.
    if (writableDatabase.isWriteAheadLoggingEnabled()) {
      writableDatabase.beginTransactionNonExclusive();
    } else {
      writableDatabase.beginTransaction();
    }
    long id;
    try {
      AuthKeyInsertionAdapter adapter = dao.insertionAdapter;
      // The statement is borrowed from the adapter and returned in the inner finally, whether or
      // not binding or execution throws.
      SupportSQLiteStatement statement = adapter.acquire();
      try {
        adapter.bind(statement, key);
        // executeInsert yields the SQLite row id of the new row.
        id = statement.executeInsert();
      } finally {
        adapter.release(statement);
      }
      // Reached only when the insert did not throw. endTransaction then commits; otherwise it
      // rolls back.
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return Long.valueOf(id);
  }
}
