/*
 * Wraps a Room database, together with an insertion adapter built on it, and one observed query.
 * observeAll hands CoroutinesRoom.createFlow a callable that watches the keys table. Each time the
 * callable runs, it builds a new KeyRepository over this same database and the app scope, passes
 * it to AllKeysQuery, and casts the result of invokeSuspend to the list. The cast to
 * AuthKeyDatabase requires that the database passed to the constructor is one.
 */
package storage;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.evlarix.authenticatorapp.data.database.AuthKeyDatabase;

import java.util.List;

import app.accounts.AccountData;
import app.keys.AllKeysQuery;
import app.keys.KeyRepository;
import core.AppContextHolder;
import kotlin.Unit;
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
     * SELECT * FROM keys (AllKeysQuery), emitted once and again after every change of the table (the
     * database's invalidation tracker, initialised when it opens, reports the changes).
     */
    @SuppressWarnings({"deprecation", "unchecked"})
    public Flow<List<AccountData>> observeAll() {
        // The false is createFlow's inTransaction flag, so the query does not run inside a
        // transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"keys"}, () -> (List<AccountData>)
                new AllKeysQuery(new KeyRepository((AuthKeyDatabase) database, AppContextHolder.getAppScope()), null)
                        .invokeSuspend(Unit.INSTANCE));
    }
}
