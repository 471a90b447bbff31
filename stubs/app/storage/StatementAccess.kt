// Room's SharedSQLiteStatement keeps its query (createQuery, protected) and its database (private) to
// itself; StorageLambda kind 4, a copy of the statement's own compile lambda, reads them as sqlText() and
// database. These read the served class's members.
package app.storage

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Uses reflection on Room's class, so it throws NoSuchMethodException or NoSuchFieldException when
 * a member of that name is absent.
 */
fun SharedSQLiteStatement.sqlText(): String =
    SharedSQLiteStatement::class.java.getDeclaredMethod("createQuery").also { it.isAccessible = true }.invoke(this) as String

val SharedSQLiteStatement.database: RoomDatabase
    get() = SharedSQLiteStatement::class.java.getDeclaredField("database").also { it.isAccessible = true }.get(this) as RoomDatabase
