/*
 * Creates SQLite cursors for a query. It first wraps the framework SQLiteQuery in a
 * FrameworkSQLiteProgram so the tracker can bind its arguments to it. It then returns a plain
 * SQLiteCursor over that same query. A null query throws NullPointerException.
 */
package cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import v1.FrameworkSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryTracingCursorFactory(private val tracker: SupportSQLiteQuery) :
    (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {

    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): SQLiteCursor {
        return FrameworkSQLiteProgram(query!!).apply {
            tracker.bindTo(this)
        }.let {
            SQLiteCursor(masterQuery, editTable, query)
        }
    }
}
