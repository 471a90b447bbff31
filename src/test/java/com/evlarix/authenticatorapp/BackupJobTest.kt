/*
 * Drives the Export and Import items of the General settings page from MainActivity under
 * Robolectric. Each test stores keys through AppDriver, opens settings, taps an item, answers the
 * picker that the tap starts with a chosen Uri, then waits for a result dialog whose text matches
 * a string resource. TempDocumentsProvider serves the folder the export writes into and the files
 * that imports read. Keys stored with a password have both secret and name encrypted. The master
 * password sits under "password" in the pswpf preferences. The tests read back the written file,
 * the stored keys and their codes.
 */
package com.evlarix.authenticatorapp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.data.database.BackupData
import com.google.gson.Gson
import core.AppContextHolder
import crypto.Crypto
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import testing.TempDocumentsProvider

/** Settings → General → Export / Import, run from the launcher's MainActivity. */
@RunWith(RobolectricTestRunner::class)
class BackupJobTest {
    private val alice = "JBSWY3DPEHPK3PXP"
    private val bob = "GEZDGNBVGY3TQOJQ"
    private lateinit var tree: Uri

    @Before
    fun setUp() {
        AppDriver.onboardingSeen()
        // 59 000 000 ms is 59 000 s, which is 1966 steps of 30 s (58 980 s) plus 20 s.
        AppDriver.serverTimeAt(59_000L * 1000)
        tree = TempDocumentsProvider.install()
    }

    /**
     * Passing null stores no password, because putString with null removes the key.
     */
    private fun masterPassword(pass: String?) =
        AppDriver.context.getSharedPreferences("pswpf", Context.MODE_PRIVATE).edit().putString("password", pass).commit()

    /** Stores a key as the account editor does: secret and name encrypted under the master password [pass]. */
    private fun store(secret: String, name: String, pass: String? = null) = AppDriver.store(
        if (pass == null) AppDriver.key(secret, "Example", name)
        else AppDriver.key(Crypto.encrypt(secret, pass), "Example", Crypto.encrypt(name, pass)).apply { encrypted = true }
    )

    private fun deleteAllKeys() = runBlocking { AppContextHolder.getKeyRepository().deleteAllKeys() }

    /**
     * Sorted, so comparisons ignore the order in which rows are stored.
     */
    private fun codes() = AppDriver.storedKeys().map { TotpGenerator(it).currentCode() }.sorted()

    /**
     * Null when there is no dialog or no standard message view; the waits below treat that as not
     * yet.
     */
    private fun message(dialog: Dialog?) = dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun openGeneral(activity: MainActivity) {
        activity.findViewById<View>(R.id.leftIcon_1).performClick() // the top bar's menu: settings
        AppDriver.idle()
        activity.findViewById<View>(R.id.itemGeneral).performClick()
        AppDriver.idle()
    }

    /** Taps [item] and answers the picker it starts with [picked]; returns the picker's intent. */
    private fun pick(activity: MainActivity, item: Int, picked: Uri): Intent {
        // Clears Robolectric's record of dialogs, so result finds the dialog that this tap leads
        // to and not one left from an earlier step.
        ShadowDialog.reset()
        activity.findViewById<View>(item).performClick()
        // The tap must start an activity for result; if none was started this is null and the test
        // fails on the next line.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The request is answered at once with RESULT_OK and the picked Uri as the result's data,
        // as a document picker returns it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        return request.intent
    }

    /** Waits for the result dialog whose message is the string [id]; returns the message. */
    private fun result(activity: MainActivity, id: Int): String {
        // Regex.escape wraps the text in \Q...\E, and each %1$d or %2$s placeholder becomes
        // \E.+\Q, so any count or name matches. For example, "A %1$d B" becomes \QA \E.+\Q B\E.
        // Only single-digit positional d and s placeholders are replaced.
        val pattern = Regex(Regex.escape(activity.getString(id)).replace(Regex("%\\d\\$[ds]"), "\\\\E.+\\\\Q"))
        // == true turns a missing dialog or message into false, so the wait keeps polling.
        AppDriver.waitUntil { message(ShadowDialog.getLatestDialog())?.matches(pattern) == true }
        return message(ShadowDialog.getLatestDialog())!!
    }

    private fun export(activity: MainActivity): Uri {
        val before = TempDocumentsProvider.files().toSet()
        pick(activity, R.id.itemExport, tree)
        result(activity, R.string.Export_success_msg)
        // The new file is the difference between the provider's listings before and after; single
        // fails if the export wrote no file or more than one.
        val file = (TempDocumentsProvider.files() - before).single()
        // A document Uri for that file, which import pickers are then answered with.
        return DocumentsContract.buildDocumentUri(TempDocumentsProvider.AUTHORITY, file.name)
    }

    /** The password prompt: types [pass] and taps OK, or cancels with null. */
    private fun answerPrompt(activity: MainActivity, pass: String?) {
        // The prompt appears only after the tap is handled, so the wait polls for its password
        // field before casting the dialog.
        AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.editText_editPassword) != null }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.findViewById<TextView>(R.id.enterPasswordTitle)!!.text.contains(activity.getString(R.string.Import_backup_pass_prompt)))
        if (pass == null) {
            // Cancelling must end in the import error dialog, as the wrong-password test expects.
            prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        } else {
            prompt.findViewById<TextView>(R.id.editText_editPassword)!!.text = pass
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun exportWritesEveryKeyEncryptedWithTheMasterPasswordIntoTheFolder() {
        store(alice, "alice", "pw")
        store(bob, "bob", "pw")
        masterPassword("pw")
        val activity = AppDriver.launchMain()
        openGeneral(activity)

        val picker = pick(activity, R.id.itemExport, tree)
        // Export asks for a folder and creates its file inside it; import later asks for a single
        // document.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        val msg = result(activity, R.string.Export_success_msg)

        val file = TempDocumentsProvider.files().single()
        assertTrue(file.name, file.name.matches(Regex("MyAuthenticator_export_\\d+\\.maexp")))
        // The success text takes the key count, 2, and the file name.
        assertEquals(activity.getString(R.string.Export_success_msg).format(2, file.name), msg)
        val backup = Gson().fromJson(file.readText(), BackupData::class.java)
        assertEquals(3, backup.version)
        assertEquals("android", backup.os)
        // pw opens two layers: first the whole data field, then each encryptedUsername inside it.
        val keys = JSONArray(backup.getDecryptedData("pw"))
        assertEquals(listOf("alice", "bob"), (0 until keys.length()).map { Crypto.decrypt(keys.getJSONObject(it).getString("encryptedUsername"), "pw") }.sorted())
        // The progress dialog named the export, and is gone with the busy state.
        val progress = ShadowDialog.getShownDialogs().single { it.findViewById<TextView>(R.id.progressMessage) != null }
        assertEquals(activity.getString(R.string.Exporting_keys___), progress.findViewById<TextView>(R.id.progressMessage).text.toString())
        assertFalse(progress.isShowing)
        assertFalse(activity.viewModel.progressState.value!!.inProgress)
    }

    @Test
    fun exportWithoutKeysOrIntoAFolderThatCannotBeWrittenSaysSo() {
        val activity = AppDriver.launchMain()
        openGeneral(activity)
        pick(activity, R.id.itemExport, tree)
        // No keys are stored yet, so the export stops at the no-keys message.
        result(activity, R.string.Export_no_keys_msg)

        store(alice, "alice")
        // A tree under an authority that nothing serves: the write fails, the error dialog shows,
        // the busy state clears and no file appears.
        pick(activity, R.id.itemExport, DocumentsContract.buildTreeDocumentUri("no.such.storage", "root"))
        result(activity, R.string.Export_error_msg)
        assertFalse(activity.viewModel.progressState.value!!.inProgress)
        assertTrue(TempDocumentsProvider.files().isEmpty())
    }

    @Test
    fun importAddsTheKeysNotStoredYetAndTheListShowsTheirCodes() {
        // alice under Example is both in the file and stored below, so only bob is new, and the
        // success message carries 1.
        val keys = listOf(AppDriver.key(alice, "Example", "alice"), AppDriver.key(bob, "Other", "bob"))
        // Encrypted under a one-space password; this test sets no master password and answers no
        // prompt.
        val data = Crypto.encrypt(Gson().toJson(keys.map { it.toBackupData() }), " ")
        val file = TempDocumentsProvider.put("keys.maexp", Gson().toJson(BackupData(3, "android", data)))
        store(alice, "alice")
        val activity = AppDriver.launchMain()
        openGeneral(activity)

        val picker = pick(activity, R.id.itemImport, file)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertEquals(activity.getString(R.string.Import_success_msg).format(1), result(activity, R.string.Import_success_msg))
        // Stored codes are now the existing alice row plus the imported bob, matching the two keys
        // in the file.
        assertEquals(keys.map { TotpGenerator(it).currentCode() }.sorted(), codes())

        activity.onBackPressedDispatcher.onBackPressed()
        // Two back presses leave General and then settings, returning to the key list that is read
        // below.
        activity.onBackPressedDispatcher.onBackPressed()
        val list = activity.findViewById<RecyclerView>(R.id.keysListView)
        // Waits until the rows' code texts, sorted, equal the stored keys' codes.
        AppDriver.waitUntil {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.codeText)?.text?.toString() }.sorted() == codes()
        }
        // The same file again: every key is stored already.
        pick(activity.also { openGeneral(it) }, R.id.itemImport, file)
        result(activity, R.string.Import_no_keys_msg)
        assertEquals(2, AppDriver.storedKeys().size)
    }

    @Test
    fun exportedFileImportsBackWithAndWithoutMasterPasswordAndIntoAnInstallWithAnotherOne() {
        store(alice, "alice")
        val activity = AppDriver.launchMain()
        openGeneral(activity)
        /** What the stored keys' codes are made from, opened with the master password [pass]. */
        fun stored(pass: String?) = AppDriver.storedKeys().map { it.decryptSecret(pass) to it.decryptUsername(pass) }

        // Round one, with no master password: the file imports back without a prompt and the key
        // reads in clear.
        val plain = export(activity)
        deleteAllKeys()
        pick(activity, R.id.itemImport, plain)
        result(activity, R.string.Import_success_msg)
        assertEquals(listOf(alice to "alice"), stored(null))

        deleteAllKeys()
        // Round two: the key and the export are both under pw, and importing while pw is still the
        // master password needs no prompt.
        store(alice, "alice", "pw")
        masterPassword("pw")
        val locked = export(activity)
        deleteAllKeys()
        pick(activity, R.id.itemImport, locked)
        result(activity, R.string.Import_success_msg)
        assertEquals(listOf(alice to "alice"), stored("pw"))

        // Another install's master password: the prompt asks for the exporting one's.
        deleteAllKeys()
        masterPassword("other")
        pick(activity, R.id.itemImport, locked)
        answerPrompt(activity, "pw")
        result(activity, R.string.Import_success_msg)
        // The imported key is now stored under the current master password, other.
        assertEquals(listOf(alice to "alice"), stored("other"))
    }

    @Test
    fun wrongPasswordCancelledPromptAndAFileThatIsNotABackupFailTheImport() {
        store(alice, "alice", "pw")
        masterPassword("pw")
        val activity = AppDriver.launchMain()
        openGeneral(activity)
        val file = export(activity)
        // The file is under pw but no master password is set, so every import of it asks.
        masterPassword(null)

        pick(activity, R.id.itemImport, file)
        answerPrompt(activity, "wrong")
        result(activity, R.string.Import_error_msg)

        pick(activity, R.id.itemImport, file)
        answerPrompt(activity, null)
        result(activity, R.string.Import_error_msg)

        // A plain text file fails without any prompt.
        pick(activity, R.id.itemImport, TempDocumentsProvider.put("notes.txt", "not a backup"))
        result(activity, R.string.Import_error_msg)
        // After three failed imports the busy state is off and only the one original key is
        // stored.
        assertFalse(activity.viewModel.progressState.value!!.inProgress)
        assertEquals(1, AppDriver.storedKeys().size)
    }
}
