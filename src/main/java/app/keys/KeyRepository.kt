/*
 * Gives suspend access to the key table: each public method builds one query or transaction object
 * of this package with this repository and a null completion, and io runs it on the IO dispatcher,
 * where it reaches the database through dao.
 */
package app.keys

import app.accounts.AccountData
import com.evlarix.authenticatorapp.data.database.AuthKeyDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.AuthKeyDao

class KeyRepository(database: AuthKeyDatabase, scope: CoroutineScope) {
    /**
     * Fetched once at construction; the query objects read it through this field, as
     * DeleteKeysTransaction does for its database.
     */
    @JvmField
    val dao: AuthKeyDao = database.authKeyDao()

    /**
     * Returns every stored key, including removed ones, because AllKeysQuery applies no filter.
     */
    suspend fun getAllKeys(): List<AccountData> = io(AllKeysQuery(this, null))

    suspend fun getById(id: Long): AccountData? = io(KeyByIdQuery(this, id, null))

    suspend fun getCount(): Int = io(KeyCountQuery(this, null))

    /** Inserts the key, or replaces the stored key with its id; returns its id. */
    suspend fun insertKey(key: AccountData): Long = io(InsertKeyTransaction(this, key, null))

    suspend fun insertKeys(keys: List<AccountData>): List<Long> = io(InsertKeysTransaction(this, keys, null))

    /** Deletes the key with this id; returns the number of keys deleted. */
    suspend fun deleteKey(id: Long): Int = deleteKeys(listOf(id))

    /**
     * The list is passed on unchanged; only deleteAllKeys passes null, which removes every row.
     */
    suspend fun deleteKeys(ids: List<Long>): Int = io(DeleteKeysTransaction(this, ids, null))

    /** Deletes every key, removed ones included. */
    suspend fun deleteAllKeys(): Int = io(DeleteKeysTransaction(this, null, null))

    /** Runs one of the query coroutines of this package on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(query: Any): T = withContext(Dispatchers.IO, query as suspend CoroutineScope.() -> T)
}
