/*
 * Drives the key list, account form, edit mode, deletion and recently deleted screens of
 * MainActivity under Robolectric. Keys are stored through AppDriver and the server time is set
 * before launch, so codes and countdowns are known. The tests tap views as a user would and wait
 * with AppDriver.waitUntil for results that arrive later, such as database writes and icon loads.
 * Rows are found by their title, "service (account)". Stored rows are read back to check
 * encryption, fields and removal dates, and analytics events are checked by name.
 */
package com.evlarix.authenticatorapp

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import analytics.Analytics
import core.AppContextHolder
import crypto.Crypto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.AppDriver
import utils.getThemeColor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KeysJobsTest {
    /**
     * 60 000 s is exactly 2000 steps of 30 s.
     */
    private val now = 60_000L * 1000 // the start of a 30 s period

    @Before
    fun start() {
        AppDriver.onboardingSeen()
        AppDriver.serverTimeAt(now)
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.keysListView)
    private fun MainActivity.form() = binding.accountScreenView as AccountScreenView
    /**
     * topRight is edit or close on the list and done on the form; topLeft opens settings from the
     * list.
     */
    private fun MainActivity.topRight() = binding.topBar.binding.rightIcon1.performClick()
    private fun MainActivity.topLeft() = binding.topBar.binding.leftIcon1.performClick()

    /**
     * Children without a titleText are not counted as rows.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.titleText) != null }

    /**
     * Null while no row has that title yet; the waits rely on that null.
     */
    private fun row(list: RecyclerView, title: String): View? =
        rows(list).firstOrNull { it.findViewById<TextView>(R.id.titleText).text.toString() == title }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Events are pairs, and only their names are kept, in recorded order.
     */
    private fun events(): List<String> = Analytics.instance.measurement.events.map { it.first }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps item [index] of the latest dialog's list, as a user would. */
    private fun tapDialogItem(index: Int) {
        val dialog = latestDialog()
        // The adapter builds the item's view, so performItemClick runs the list's click handling
        // as a real tap would.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(index, null, dialog.listView), index, index.toLong())
        AppDriver.idle()
    }

    /** A master password "pw"; the app lock off, so MainActivity stays in front. */
    private fun passwordSetNoLock() {
        AppContextHolder.getKeystoreRepository().prefs.edit().putString("password", "pw").commit()
        AppDriver.context.getSharedPreferences("lckpf", Context.MODE_PRIVATE).edit().putBoolean("ndi5nkubfd", false).commit()
    }

    /** The empty list's add button, then the scanner's "Enter manually": the account form. */
    private fun openForm(activity: MainActivity): AccountScreenView {
        // The empty-list add button leads to the scanner first, then manual entry leads to the
        // form; each screen is asserted visible before the next step.
        activity.binding.authKeysListScreenView.binding.buttonAddKeyNoKeys.performClick()
        AppDriver.idle()
        assertEquals(View.VISIBLE, activity.binding.scannerScreenView.visibility)
        activity.findViewById<View>(R.id.buttonEnterManually).performClick()
        AppDriver.idle()
        assertEquals(View.VISIBLE, activity.form().visibility)
        return activity.form()
    }

    /**
     * The form's listeners update form.accountData from these fields; the adding test checks
     * serviceDomain right after this.
     */
    private fun fill(activity: MainActivity, service: String, account: String, secret: String) {
        val b = activity.form().binding
        b.serviceEditText.setText(service)
        b.accountEditText.setText(account)
        b.secretEditText.setText(secret)
    }

    @Test
    fun listShowsTitleCodeCountdownAndIconAndFollowsTheDatabase() {
        // GitHub gets a domain, so its row can load a bitmap icon; Home has none and must show a
        // tinted non-bitmap image.
        val github = AppDriver.key("JBFHX9CSUMMI2IFV", "GitHub", "alice").apply { serviceDomain = "github.com" }
        AppDriver.store(github, AppDriver.key("GEZDGNBVGY3TQOJQ", "Home", "bob"))
        val activity = AppDriver.launchMain()
        val list = activity.list()
        // Also waits for GitHub's code text to be filled, since the code can appear after the row
        // itself.
        AppDriver.waitUntil { rows(list).size == 2 && row(list, "GitHub (alice)")?.let { text(it, R.id.codeText) }?.isNotEmpty() == true }

        val githubRow = row(list, "GitHub (alice)")!!
        // The shown code must equal what TotpGenerator gives for the stored row at the same time.
        assertEquals(TotpGenerator(AppDriver.storedKeys().first { it.serviceName == "GitHub" }).currentCode(), text(githubRow, R.id.codeText))
        val countdown = githubRow.findViewById<TextView>(R.id.countdownText)
        AppDriver.serverTimeAt(now + 5_000) // 25 s left in the 30 s period
        // 24..26 allows a second either way for timing.
        AppDriver.waitUntil { countdown.text.toString().toInt() in 24..26 }
        assertEquals(getThemeColor(activity, R.attr.keyslist_item_countdown_bg_color), countdown.backgroundTintList!!.defaultColor)
        AppDriver.serverTimeAt(now + 27_000) // 3 s left: the low-time colour
        // <= 4 accepts the count once it has ticked down to the low range.
        AppDriver.waitUntil { countdown.text.toString().toInt() <= 4 }
        assertEquals(getThemeColor(activity, R.attr.keyslist_item_countdown_low_bg_color), countdown.backgroundTintList!!.defaultColor)
        AppDriver.waitUntil { githubRow.findViewById<android.widget.ImageView>(R.id.serviceIcon).drawable is BitmapDrawable }
        val homeIcon = row(list, "Home (bob)")!!.findViewById<android.widget.ImageView>(R.id.serviceIcon)
        assertTrue(homeIcon.colorFilter != null && homeIcon.drawable !is BitmapDrawable)

        // A key stored while the list is shown appears in it.
        AppDriver.store(AppDriver.key("JBFHX9CSUMMI2IFV", "Later", "carol"))
        AppDriver.waitUntil { row(list, "Later (carol)") != null }
    }

    @Test
    fun tappingARowCopiesItsCodeAndShowsTheHintFor3Seconds() {
        AppDriver.store(AppDriver.key("JBFHX9CSUMMI2IFV", "GitHub", "alice"))
        val activity = AppDriver.launchMain()
        val list = activity.list()
        AppDriver.waitUntil { rows(list).size == 1 }
        val row = rows(list)[0]

        // A tap on itemLayout copies the current code to the system clipboard and shows
        // copiedText.
        row.findViewById<View>(R.id.itemLayout).performClick()
        val copied = row.findViewById<View>(R.id.copiedText)
        AppDriver.waitUntil { copied.visibility == View.VISIBLE }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(TotpGenerator(AppDriver.storedKeys()[0]).currentCode(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // idleMainLooper moves the main looper's clock forward: after 2 s the hint still shows,
        // and after 1 s more it is gone, so it hides between 2 s and 3 s.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, copied.visibility)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, copied.visibility)
    }

    @Test
    fun addingAKeyByHandFromTheEmptyListStoresItEncryptedAndShowsItsRow() {
        // With master password pw set, the saved key must come out encrypted under it.
        passwordSetNoLock()
        val activity = AppDriver.launchMain()
        val listScreen = activity.binding.authKeysListScreenView
        AppDriver.waitUntil { listScreen.binding.noKeysText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, listScreen.binding.buttonAddKeyNoKeys.visibility)

        val form = openForm(activity)
        fill(activity, "GitHub", "alice", "JBFHX9CSUMMI2IFV")
        // Typing GitHub already fills serviceDomain with github.com, before any save, and the icon
        // loads from that domain.
        assertEquals("github.com", form.accountData.serviceDomain)
        AppDriver.waitUntil { form.binding.serviceIcon.drawable is BitmapDrawable }
        form.binding.advancedOptionsSwitchLayout.performClick()
        assertEquals(View.VISIBLE, form.binding.advancedOptionsBottomLayout.visibility)
        form.binding.algorithmSelection.segmentViews[1].label.performClick()
        form.binding.digitsSelection.segmentViews[1].label.performClick()
        form.binding.intervalEditText.setText("60")

        activity.topRight()
        AppDriver.waitUntil { AppDriver.storedKeys().size == 1 }
        val key = AppDriver.storedKeys()[0]
        assertTrue(key.encrypted)
        assertEquals("JBFHX9CSUMMI2IFV", key.decryptSecret("pw"))
        assertEquals("alice", key.decryptUsername("pw"))
        assertEquals(listOf("SHA256", 8, 30 * 2, "github.com"), listOf(key.alg, key.numDigits, key.interval, key.serviceDomain))
        AppDriver.waitUntil { row(activity.list(), "GitHub (alice)") != null }
        // addKey is logged once the key is saved.
        assertTrue("addKey" in events())
    }

    @Test
    fun theFormRefusesAnInvalidSecretAndABlankNameAndTurnsABadIntervalInto30() {
        val activity = AppDriver.launchMain()
        val form = openForm(activity)
        val error = getThemeColor(activity, R.attr.account_title_error_color)
        val normal = getThemeColor(activity, R.attr.account_title_color)

        // Saving with a secret outside Base32 marks only the secret title with the error colour.
        fill(activity, "GitHub", "alice", "NOT-BASE32!")
        activity.topRight()
        assertEquals(error, form.binding.secretTitleText.currentTextColor)
        assertEquals(normal, form.binding.accountTitleText.currentTextColor)

        // An account name of one space is refused, and the secret title goes back to normal.
        fill(activity, "GitHub", " ", "JBFHX9CSUMMI2IFV")
        activity.topRight()
        assertEquals(error, form.binding.accountTitleText.currentTextColor)
        assertEquals(normal, form.binding.secretTitleText.currentTextColor)
        AppDriver.idle()
        assertEquals(View.VISIBLE, form.visibility)
        // A 300 ms pause gives any background write time to land before the store is checked for
        // emptiness.
        Thread.sleep(300)
        assertEquals(0, AppDriver.storedKeys().size)

        form.binding.intervalEditText.setText("0")
        assertEquals(30, form.accountData.interval)
        form.binding.intervalEditText.setText("45")
        // 45 is replaced by abc, so the final 30 comes from the text that is not a number, not
        // from a value left over.
        form.binding.intervalEditText.setText("abc")
        assertEquals(30, form.accountData.interval)
    }

    @Test
    fun theServiceIconCanBeChangedFromThePickerAndRemoved() {
        val activity = AppDriver.launchMain()
        val form = openForm(activity)
        // Waits for the form's services list, which the picker below searches.
        AppDriver.waitUntil { form.servicesList?.isNotEmpty() == true }
        fill(activity, "GitHub", "alice", "JBFHX9CSUMMI2IFV")

        form.binding.serviceIcon.performClick() // the change/remove menu
        tapDialogItem(0) // change: the service picker
        val picker = latestDialog().findViewById<RecyclerView>(R.id.iconsList)!!
        latestDialog().findViewById<TextView>(R.id.searchEditText)!!.text = "drop"
        AppDriver.waitUntil { picker.adapter!!.itemCount == 2 } // Dropbox and the spacer
        AppDriver.idle()
        assertTrue(picker.height > 0) // the dialog lays the grid out itself
        picker.getChildAt(0).performClick()
        AppDriver.idle()
        assertEquals("Dropbox", form.binding.serviceEditText.text.toString())
        // Picking Dropbox sets the name, the domain and a selected icon equal to that domain.
        assertEquals(listOf("Dropbox", "dropbox.com", "dropbox.com"),
            listOf(form.accountData.serviceName, form.accountData.serviceDomain, form.accountData.selectedIcon))
        AppDriver.waitUntil { form.binding.serviceIcon.drawable is BitmapDrawable }
        Thread.sleep(300); AppDriver.idle() // the icon loads started by the pick have ended

        form.binding.serviceIcon.performClick()
        tapDialogItem(1) // remove
        // Remove clears both the domain and the selected icon, and the bitmap is replaced.
        assertNull(form.accountData.serviceDomain)
        assertNull(form.accountData.selectedIcon)
        assertTrue(form.binding.serviceIcon.drawable !is BitmapDrawable)
    }

    @Test
    fun editModeOpensARowDecryptedInTheFormAndDoneSavesTheChangeInPlace() {
        passwordSetNoLock()
        // store returns the new ids; this key's id is compared after saving to prove the edit
        // updated the same row.
        val id = AppDriver.store(AppDriver.key(Crypto.encrypt("JBFHX9CSUMMI2IFV", "pw"), "GitHub", Crypto.encrypt("alice", "pw"))
            .apply { encrypted = true })[0]
        val activity = AppDriver.launchMain()
        AppDriver.waitUntil { rows(activity.list()).size == 1 }
        val row = rows(activity.list())[0]

        activity.topRight() // edit
        assertTrue(activity.viewModel.editMode)
        // Edit mode shows layoutEditMode in each row; a second press turns it off.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.layoutEditMode).visibility)
        activity.topRight() // close
        assertFalse(activity.viewModel.editMode)
        activity.topRight()
        // The edit icon opens the form with the secret and name decrypted under pw.
        row.findViewById<View>(R.id.editIcon).performClick()
        AppDriver.idle()
        val form = activity.form()
        assertEquals(View.VISIBLE, form.visibility)
        assertEquals("alice", form.binding.accountEditText.text.toString())
        assertEquals("JBFHX9CSUMMI2IFV", form.binding.secretEditText.text.toString())
        form.binding.accountEditText.setText("alice2")

        activity.topRight() // done
        // Saving encrypts again: the stored username decrypts with pw to the new name, and the id
        // is unchanged.
        AppDriver.waitUntil { AppDriver.storedKeys().single().decryptUsername("pw") == "alice2" }
        assertEquals(id, AppDriver.storedKeys().single().id)
        assertTrue("editKey" in events())
        AppDriver.waitUntil { row(activity.list(), "GitHub (alice2)") != null }
    }

    @Test
    fun deletingARowAsksFirstThenMovesTheKeyToRecentlyDeleted() {
        AppDriver.store(AppDriver.key("JBFHX9CSUMMI2IFV", "GitHub", "alice"), AppDriver.key("GEZDGNBVGY3TQOJQ", "Home", "bob"))
        val activity = AppDriver.launchMain()
        AppDriver.waitUntil { rows(activity.list()).size == 2 }
        activity.topRight() // edit
        // In edit mode each row has a delete icon, and the confirm dialog's message starts with
        // the Are_You_Sure string.
        row(activity.list(), "GitHub (alice)")!!.findViewById<View>(R.id.deleteIcon).performClick()
        val dialog = latestDialog()
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith(activity.getString(R.string.Are_You_Sure)))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Deleting only sets removedDate: the row stays in storage while the list drops it.
        AppDriver.waitUntil { AppDriver.storedKeys().first { it.serviceName == "GitHub" }.removedDate != null }
        AppDriver.waitUntil { rows(activity.list()).size == 1 && row(activity.list(), "Home (bob)") != null }
        assertTrue("removeKey" in events())
    }

    @Test
    fun recentlyDeletedListsRemovedKeysRestoresOrDeletesThemAndPurgesOldOnes() {
        // removedDate values are 1, 2 and 31 days before now; only the 31-day one is purged on
        // launch.
        val day = 86_400_000L
        AppDriver.store(
            AppDriver.key("JBFHX9CSUMMI2IFV", "Kept", "a").apply { removedDate = now - day },
            AppDriver.key("JBFHX9CSUMMI2IFV", "Gone", "b").apply { removedDate = now - 2 * day },
            AppDriver.key("JBFHX9CSUMMI2IFV", "Old", "c").apply { removedDate = now - 31 * day },
        )
        val activity = AppDriver.launchMain()
        AppDriver.waitUntil { AppDriver.storedKeys().none { it.serviceName == "Old" } } // purged on load
        activity.topLeft() // settings
        AppDriver.idle()
        activity.findViewById<View>(R.id.itemDeleted).performClick()
        AppDriver.idle()
        val deleted = activity.findViewById<RecyclerView>(R.id.deletedKeysListView)
        fun titles() = (0 until deleted.childCount).map { deleted.getChildAt(it).findViewById<TextView>(R.id.titleText).text.toString() }
        // The order of this list is not fixed here, so titles are sorted before comparing.
        AppDriver.waitUntil { titles().sorted() == listOf("Gone (b)", "Kept (a)") }

        // A tap opens the entry's action dialog; the index comes from titles because the order is
        // not fixed.
        deleted.getChildAt(titles().indexOf("Kept (a)")).performClick()
        tapDialogItem(0) // restore
        // Once restored, Kept leaves this list and is back in the main list.
        AppDriver.waitUntil { titles() == listOf("Gone (b)") && row(activity.list(), "Kept (a)") != null }
        deleted.getChildAt(0).performClick()
        tapDialogItem(1) // delete for good
        // Deleting for good removes Gone from storage itself, not only from the list.
        AppDriver.waitUntil { AppDriver.storedKeys().map { it.serviceName } == listOf("Kept") && titles().isEmpty() }
    }
}
