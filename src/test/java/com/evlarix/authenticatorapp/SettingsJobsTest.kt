/*
 * Drives MainActivity's settings through real clicks. It covers navigation between the settings
 * main list and its sub-screens, the theme choice with its stored value and applied colours, and
 * the support rows for mail, review and the privacy options form. Every tap goes through the click
 * extension, which idles the main looper so view-model state and visibility have settled before an
 * assertion reads them. The top bar's left button acts as both menu and back, so moving around is
 * a chain of back() calls whose count depends on the current depth. The @After puts the consent
 * privacy status back to not required.
 */
package com.evlarix.authenticatorapp

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.backup.ScreenType
import app.backup.SettingsScreenType
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Idles after the click; otherwise posted UI work would not yet have run when the next
     * assertion reads the screen.
     */
    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /**
     * The top bar's title text, used to tell which sub-screen is on show.
     */
    private fun MainActivity.topTitle(): String = findViewById<TextView>(R.id.title).text.toString()

    /** The top bar's left button (both stacked views run the same action). */
    private fun MainActivity.back() = click(R.id.leftIcon_1)

    @Test
    fun settingsMainRowsOpenTheirScreensAndBackReturns() {
        AppDriver.onboardingSeen()
        val activity = AppDriver.launchMain()
        activity.back() // the list's menu button opens the settings
        // The view model's screen state moves along with the views.
        assertEquals(ScreenType.SETTINGS, activity.viewModel.currentScreen)
        val main = activity.findViewById<View>(R.id.settingsMain)
        // With no purchase set up, the premium row is shown and the debug row stays hidden.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.itemGetPremium).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.itemDebug).visibility)
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // The version line is built from the installed package's versionName, so it is read from
        // the package manager rather than hard-coded.
        assertEquals("Security v${info.versionName}", main.findViewById<TextView>(R.id.versionText).text.toString())

        // Each entry holds the row to tap, the screen that row must make visible, and the title it
        // must put in the top bar.
        val rows = listOf(
            Triple(R.id.itemGeneral, R.id.settingsGeneral, "General"),
            Triple(R.id.itemSecurity, R.id.settingsSecurity, "Security"),
            Triple(R.id.itemDeleted, R.id.settingsDeleted, "Recently deleted"),
            Triple(R.id.itemSupport, R.id.settingsSupport, "Support"),
        )
        for ((row, screen, title) in rows) {
            activity.click(row)
            assertEquals(View.VISIBLE, activity.findViewById<View>(screen).visibility)
            assertEquals(title, activity.topTitle())
            // Back from a sub-screen goes to the settings main list, not to the key list.
            activity.back()
            assertEquals(SettingsScreenType.MAIN, activity.viewModel.currentSettingsScreen)
        }
        // One more back from the settings main list leaves settings altogether.
        activity.back()
        assertEquals(ScreenType.LIST, activity.viewModel.currentScreen)
    }

    /**
     * Resolves the theme attribute to its colour so the test can tell which theme is applied;
     * passing true follows references down to the value.
     */
    private fun MainActivity.selectedColor(): Int {
        val value = TypedValue()
        theme.resolveAttribute(R.attr.settings_item_selected_color, value, true)
        return value.data
    }

    @Test
    fun themeChoiceIsStoredShownAndAppliedAtOnceAndAtTheNextStart() {
        // The attribute's value under the dark theme and under the light theme.
        val dark = 0xFF8AB4F8.toInt()
        val light = 0xFF1A73E8.toInt()
        AppDriver.onboardingSeen()
        val intent = AppDriver.context.packageManager.getLaunchIntentForPackage(AppDriver.context.packageName)
        // Uses an ActivityController instead of launchMain so the test can get the recreated
        // instance, tear it down and push a configuration change.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        AppDriver.idle()
        // A fresh start with default qualifiers shows the light colour.
        assertEquals(light, controller.get().selectedColor())
        controller.get().back()
        controller.get().click(R.id.itemGeneral)
        controller.get().click(R.id.layoutThemeDark)
        // Tapping dark persists 1; 0 is only the default passed to the read, so 1 proves a write.
        assertEquals(1, AppDriver.context.getSharedPreferences("apppf", Context.MODE_PRIVATE).getInt("qovh84kbnf", 0))
        // The window is rebuilt at once in the dark theme, still on the General screen.
        val activity = controller.get()
        // controller.get() is read again after the click because the rebuilt activity is a new
        // instance.
        assertEquals(dark, activity.selectedColor())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.settingsGeneral).visibility)
        // The chosen option's label is drawn bold.
        assertEquals(Typeface.BOLD, activity.findViewById<TextView>(R.id.textThemeDark).typeface.style)
        // A full teardown and a new controller show that the stored choice is read at the next
        // start.
        controller.pause().stop().destroy()
        val next = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        AppDriver.idle()
        assertEquals(dark, next.get().selectedColor())

        // System follows the phone: light by day, dark once the phone turns to night.
        next.get().back()
        next.get().click(R.id.itemGeneral)
        next.get().click(R.id.layoutThemeSystem)
        assertEquals(light, next.get().selectedColor())
        // Switches Robolectric's device qualifiers to night mode, and configurationChange delivers
        // that to the running activity.
        RuntimeEnvironment.setQualifiers("+night")
        next.configurationChange(AppDriver.context.resources.configuration)
        AppDriver.idle()
        // Only the system option reacts to the night switch, turning the colour dark.
        assertEquals(dark, next.get().selectedColor())
    }

    @After
    fun consentAsTheStandInStarts() {
        // Runs after every test because the support test sets the status to REQUIRED.
        UserMessagingPlatform.getConsentInformation(AppDriver.context).privacyOptionsRequirementStatus =
            PrivacyOptionsRequirementStatus.NOT_REQUIRED
    }

    /**
     * True when any line logged under the tag contains the text, using the lines that
     * Robolectric's ShadowLog collected in this run.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.contains(text) }

    @Test
    fun supportWritesToSupportRequestsAReviewAndOpensThePrivacyFormWhenRequired() {
        AppDriver.onboardingSeen()
        val activity = AppDriver.launchMain()
        activity.back()
        activity.click(R.id.itemSupport)
        val privacyRow = activity.findViewById<View>(R.id.itemManagePrivacyOption)
        // Hidden while consent does not require privacy options.
        assertEquals(View.GONE, privacyRow.visibility)

        activity.click(R.id.itemContact)
        // The mail intent is recorded rather than launched, and nextStartedActivity pops it.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A bare mailto: URI, with the recipient carried in EXTRA_EMAIL instead.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@authenticator.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // No Play Store here: the review request is made and ends on its unavailable path.
        activity.click(R.id.itemRate)
        // Both lines come from the Play Core review library: the request, then its failure to find
        // the store.
        assertTrue(logged("PlayCore", "requestInAppReview (${activity.packageName})"))
        assertTrue(logged("PlayCore", "Play Store app is either not installed"))

        // Once consent requires privacy options, the settings show the row again and it opens the form.
        UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus =
            PrivacyOptionsRequirementStatus.REQUIRED
        // Three backs go from support to settings main, from there to the key list, then through
        // the list's button into settings again. Re-entering support this way makes it read the
        // consent status anew.
        activity.back()
        activity.back()
        activity.back()
        activity.click(R.id.itemSupport)
        // The same view found earlier is checked again, so the screen updates that view in place.
        assertEquals(View.VISIBLE, privacyRow.visibility)
        privacyRow.performClick()
        AppDriver.idle()
        // The form request shows up only as this log line from the consent library.
        assertTrue(logged("UserMessagingPlatform", "Privacy options form requested"))
    }
}
