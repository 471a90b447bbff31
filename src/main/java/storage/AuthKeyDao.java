package storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.accounts.AccountData;
import keydata.AuthKeyInsertionAdapter;
import kotlinx.coroutines.flow.Flow;

/**
 * The DAO of the table {@code keys}, in the form of Room's generated code: the queries themselves run
 * in app.keys (AllKeysQuery, KeyByIdQuery, KeyCountQuery, InsertKeyTransaction, InsertKeysTransaction).
 */
public final class AuthKeyDao {
    public final RoomDatabase database;

    public final AuthKeyInsertionAdapter insertionAdapter;

    public AuthKeyDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AuthKeyInsertionAdapter(database);
    }

    /**
     * SELECT * FROM keys, emitted once and again after every change of the table (the database's
     * invalidation tracker, initialised when it opens, reports the changes).
     */
    @SuppressWarnings("deprecation")
    public Flow<List<AccountData>> observeAll() {
        return CoroutinesRoom.createFlow(database, false, new String[]{"keys"}, new Callable<List<AccountData>>() {
            @Override
            public List<AccountData> call() {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM keys", 0);
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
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
                    List<AccountData> keys = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        keys.add(new AccountData(
                                cursor.getLong(idIndex),
                                cursor.getInt(positionIndex),
                                cursor.getInt(encryptedIndex) != 0,
                                cursor.isNull(encryptedSecretIndex) ? null : cursor.getString(encryptedSecretIndex),
                                cursor.isNull(encryptedUsernameIndex) ? null : cursor.getString(encryptedUsernameIndex),
                                cursor.isNull(algIndex) ? null : cursor.getString(algIndex),
                                cursor.getInt(numDigitsIndex),
                                cursor.getInt(intervalIndex),
                                cursor.getLong(createdDateIndex),
                                cursor.getLong(modifiedDateIndex),
                                cursor.isNull(serviceNameIndex) ? null : cursor.getString(serviceNameIndex),
                                cursor.isNull(serviceDomainIndex) ? null : cursor.getString(serviceDomainIndex),
                                cursor.isNull(selectedIconIndex) ? null : cursor.getString(selectedIconIndex),
                                cursor.isNull(removedDateIndex) ? null : cursor.getLong(removedDateIndex)));
                    }
                    return keys;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        });
    }
}
