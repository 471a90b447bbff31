// Stand-ins for androidx.sqlite's FrameworkSQLiteOpenHelper configuration (DatabaseConfig) and its inner
// OpenHelper, which StorageLambda kind 5 (the
// helper's lazy) builds. The served sqlite-framework keeps both internal.
package cursor

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val noBackupDirectory: Boolean = false,
    @JvmField val allowDataLoss: Boolean = false,
    @JvmField val useWriteAheadLogging: Boolean = false,
)

class OpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val dbRef: Any?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val allowDataLoss: Boolean,
) {
    @JvmField var writeAheadLoggingEnabled = false

    /**
     * Only records the flag; SQLiteOpenHelper would switch the database to write-ahead logging.
     */
    fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        writeAheadLoggingEnabled = enabled
    }
}
