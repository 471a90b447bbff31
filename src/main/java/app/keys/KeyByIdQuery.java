/*
 * Loads the key row whose id matches keyId and maps it to an AccountData, or returns null when no
 * row matches. It follows the same pattern as the full-table read: a pooled Room query, a cursor
 * read without copying, and a finally block. That finally block closes the cursor and releases the
 * query whether mapping succeeds or throws. The body never suspends, so the read blocks the thread
 * of the calling scope.
 */
package app.keys;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;

import app.accounts.AccountData;
import storage.AuthKeyDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyByIdQuery extends SuspendLambda implements Function2<Object, Object, Object> {
  public final KeyRepository repository;

  // Bound as the only query argument; create copies it into every new instance.
  public final long keyId;

  public KeyByIdQuery(KeyRepository repository, long keyId, Continuation completion) {
    super(2, completion);
    this.repository = repository;
    this.keyId = keyId;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new KeyByIdQuery(repository, keyId, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((KeyByIdQuery) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    AuthKeyDao dao = this.repository.dao;
    // The query is acquired with one argument slot to hold the id.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM keys WHERE id = ?", 1);
    // Argument positions are 1-based, so 1 fills the single placeholder.
    query.bindLong(1, keyId);
    dao.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(dao.database, query, false, null);
    AccountData key;
    try {
      // Column lookups throw if any name is missing, before the cursor is moved.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
      int encryptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encrypted");
      int encryptedSecretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptedSecret");
      int encryptedUsernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptedUsername");
      int algIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alg");
      int numDigitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numDigits");
      int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
      int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
      int modifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
      int serviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceName");
      int serviceDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceDomain");
      int selectedIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedIcon");
      int removedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "removedDate");
      // Starting at null makes an empty result return null instead of a partly built key.
      key = null;
      // Only the first row is read; any further matching rows are ignored.
      if (cursor.moveToFirst()) {
        long id = cursor.getLong(idIndex);
        int position = cursor.getInt(positionIndex);
        // A stored 0 maps to false, and any other integer maps to true.
        boolean encrypted = cursor.getInt(encryptedIndex) != 0;
        // Text columns and removedDate are checked with isNull so NULLs come back as Java null.
        // Position, counts and dates are read as primitives.
        String encryptedSecret = cursor.isNull(encryptedSecretIndex) ? null : cursor.getString(encryptedSecretIndex);
        String encryptedUsername = cursor.isNull(encryptedUsernameIndex) ? null : cursor.getString(encryptedUsernameIndex);
        String alg = cursor.isNull(algIndex) ? null : cursor.getString(algIndex);
        int numDigits = cursor.getInt(numDigitsIndex);
        int interval = cursor.getInt(intervalIndex);
        long createdDate = cursor.getLong(createdDateIndex);
        long modifiedDate = cursor.getLong(modifiedDateIndex);
        String serviceName = cursor.isNull(serviceNameIndex) ? null : cursor.getString(serviceNameIndex);
        String serviceDomain = cursor.isNull(serviceDomainIndex) ? null : cursor.getString(serviceDomainIndex);
        String selectedIcon = cursor.isNull(selectedIconIndex) ? null : cursor.getString(selectedIconIndex);
        Long removedDate = cursor.isNull(removedDateIndex) ? null : cursor.getLong(removedDateIndex);
        key = new AccountData(id, position, encrypted, encryptedSecret, encryptedUsername, alg, numDigits, interval,
            createdDate, modifiedDate, serviceName, serviceDomain, selectedIcon, removedDate);
      }
    } finally {
      cursor.close();
      query.release();
    }
    // key is still null here when the cursor had no rows, so callers must handle an id that does
    // not exist.
    return key;
  }
}
