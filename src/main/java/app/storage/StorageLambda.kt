/*
 * Runs one of several small actions chosen by kind, treating target as a different type for each
 * and throwing ClassCastException when the two don't match. Some kinds check and return files,
 * others build or compile database objects, and the rest perform side effects and return Unit.
 * Kind 0 uses DataStoreFiles.lock and its shared set of active paths.
 */
package app.storage

import androidx.lifecycle.ReferenceHolder
import androidx.lifecycle.ViewModelStoreOwner
import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity
import cursor.DatabaseConfig
import cursor.OpenHelper
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.coroutines2.getSavedStateHandlesVM
import app.vision.TaggedHolder
import java.io.File
import kotlin.jvm.internal.Ref

// Each value of kind selects a different lambda body sharing this class.
internal class StorageLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any? {

    /**
     * Produces the file from target, then records its absolute path as in use; this method only
     * adds paths, so a second call for the same path throws.
     */
    private fun getFile(): File {
        val produceFile = (target as DataStoreFiles).produceFile
        val file = produceFile.invoke() as File
        val path = file.absolutePath
        // Holding the lock makes the contains check and the add one step, so two threads cannot
        // both pass the check for the same path.
        synchronized(DataStoreFiles.lock) {
            val activeFiles = DataStoreFiles.activeFiles
            if (activeFiles.contains(path)) {
                throw IllegalStateException(
                    "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or " +
                            "confirm that there is no two DataStore's active on the same file " +
                            "(by confirming that the scope is cancelled)."
                )
            }
            activeFiles.add(path)
        }
        return file
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> getFile()

            1 -> {
                // Target here is a function that produces the file; data.preferences_pb passes and
                // is returned, while data.txt or a name with no dot throws.
                val file = (target as () -> Any?).invoke() as File
                val name = file.name
                val ext = name.substringAfterLast('.', "")
                if (ext != "preferences_pb")
                    throw IllegalStateException(
                        "File extension for file: " + file +
                                " does not match required extension for Preferences file: preferences_pb"
                    )
                file
            }

            2 -> {
                runAction()
                Unit
            }

            3 -> {
                val owner = target as ViewModelStoreOwner
                return getSavedStateHandlesVM(owner)
            }

            4 -> {
                val statement = target as SharedSQLiteStatement
                // The SQL is read first, then Room's checks throw if this runs on the main thread
                // or inside a suspending transaction, and only then is it compiled against the
                // writable database.
                val sql = statement.sqlText()
                val database = statement.database as RoomDatabase
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                val writable = database.openHelper.writableDatabase
                writable.compileStatement(sql)
            }

            5 -> {
                val config = target as DatabaseConfig
                // With no name, or when noBackupDirectory is false, the name passes through
                // unchanged; otherwise a name such as keys.db becomes its absolute path under the
                // context's noBackupFilesDir.
                val openHelper = if (config.name == null || !config.noBackupDirectory) {
                    OpenHelper(
                        config.context,
                        config.name,
                        TaggedHolder(11, null),
                        config.callback,
                        config.allowDataLoss
                    )
                } else {
                    val displayName = config.name
                    val file = File(config.context.noBackupFilesDir, displayName)
                    OpenHelper(
                        config.context,
                        file.absolutePath,
                        TaggedHolder(11, null),
                        config.callback,
                        config.allowDataLoss
                    )
                }
                // Write-ahead logging is applied from the config whichever branch built the
                // helper.
                openHelper.setWriteAheadLoggingEnabled(config.useWriteAheadLogging)
                openHelper
            }

            6, 7 -> {
                runAction()
                Unit
            }

            else -> target
        }
    }

    /**
     * Kind 2 clears reference, kind 6 calls the function held in the ref, and any other kind, such as 7,
     * finishes the activity.
     */
    private fun runAction() {
        if (kind == 2) {
            val holder = target as ReferenceHolder
            holder.reference = null
        } else if (kind == 6) {
            val function: () -> Any? = (target as Ref.ObjectRef<*>).element as () -> Any?
            function.invoke()
        } else {
            (target as KeyListWidgetConfigureActivity).finish()
        }
    }
}
