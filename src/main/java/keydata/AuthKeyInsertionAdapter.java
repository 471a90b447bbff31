/*
 * Room calls createQuery for the statement text and then bind for each AccountData it inserts.
 * bind fills the fourteen placeholders in column order.
 */
package keydata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.accounts.AccountData;

/** Inserts rows of the table {@code keys}; a key with the id of a stored one replaces it. */
public final class AuthKeyInsertionAdapter extends EntityInsertionAdapter<AccountData> {
    public AuthKeyInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, so a key whose id is 0 is inserted with
        // NULL for its id. Any other id goes in as given.
        return "INSERT OR REPLACE INTO `keys` (`id`,`position`,`encrypted`,`encryptedSecret`,`encryptedUsername`,"
            + "`alg`,`numDigits`,`interval`,`createdDate`,`modifiedDate`,`serviceName`,`serviceDomain`,"
            + "`selectedIcon`,`removedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AccountData key) {
        statement.bindLong(1, key.id);
        statement.bindLong(2, key.position);
        // SQLite has no boolean type, so encrypted is stored as 1 or 0.
        statement.bindLong(3, key.encrypted ? 1 : 0);
        // bindText binds NULL for a null string instead of passing null to bindString.
        bindText(statement, 4, key.encryptedSecret);
        bindText(statement, 5, key.encryptedUsername);
        bindText(statement, 6, key.alg);
        statement.bindLong(7, key.numDigits);
        statement.bindLong(8, key.interval);
        statement.bindLong(9, key.createdDate);
        statement.bindLong(10, key.modifiedDate);
        bindText(statement, 11, key.serviceName);
        bindText(statement, 12, key.serviceDomain);
        bindText(statement, 13, key.selectedIcon);
        // A null removedDate leaves column 14 NULL. Any other value is bound as a long.
        if (key.removedDate == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, key.removedDate);
        }
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
