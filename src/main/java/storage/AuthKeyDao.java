package storage;

import androidx.room.RoomDatabase;

import keydata.AuthKeyInsertionAdapter;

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
}
