package com.evlarix.authenticatorapp.widget

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.RemoteViewsAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.keys.TotpGenerator
import com.android.internal.widget.IRemoteViewsFactory
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.data.time.TimePrefs
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** The home-screen key-list widget, driven as the home screen (the widget host) drives it. */
@RunWith(RobolectricTestRunner::class)
class KeyListWidgetJobsTest {
    private val context get() = AppDriver.context
    private val manager get() = AppWidgetManager.getInstance(context)
    private val widgetPrefs get() = context.getSharedPreferences("widgetspf", Context.MODE_PRIVATE)
    private val provider get() = ComponentName(context, KeyListWidget::class.java)

    @After
    fun stopRefresh() { AppContextHolder.widgetRefresher.refreshTimer?.cancel() }

    /** The home screen binds a new widget id to KeyListWidget and opens the app's configure screen. */
    private fun addWidget(id: Int): KeyListWidgetConfigureActivity {
        shadowOf(manager).bindAppWidgetId(id, provider)
        val configure = context.packageManager.queryIntentActivities(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(context.packageName), 0).single().activityInfo
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(configure.packageName, configure.name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        return Robolectric.buildActivity(KeyListWidgetConfigureActivity::class.java, intent).setup().get()
    }

    /** Adds widget [id] and ticks its first [count] rows. */
    private fun addWidgetShowing(id: Int, count: Int) {
        val activity = addWidget(id)
        val list = activity.findViewById<RecyclerView>(R.id.selectionRecycler)
        AppDriver.waitUntil { list.childCount >= count }
        (0 until count).forEach { list.getChildAt(it).performClick() }
        activity.findViewById<View>(R.id.buttonDone).performClick()
    }

    private fun widgetList(id: Int) = shadowOf(manager).getViewFor(id).findViewById<ListView>(R.id.widgetListView)

    /** The host's side of the widget's list: it binds the RemoteViewsService the list names and reads its rows. */
    private fun rowsOf(list: ListView): IRemoteViewsFactory {
        val intent = (list.adapter as RemoteViewsAdapter).remoteViewsServiceIntent
        val service = Robolectric.buildService(KeyListWidgetService::class.java, intent).create().get()
        return IRemoteViewsFactory.Stub.asInterface(service.onBind(intent)).apply { onDataSetChanged() }
    }

    private fun row(rows: IRemoteViewsFactory, list: ListView, i: Int): View = rows.getViewAt(i).apply(context, list)
    /** A tap on a row, as the home screen handles it: it sends the list's click template filled in by the row. */
    private fun tap(list: ListView, row: View) {
        val item = row.findViewById<View>(R.id.widgetItemLayout)
        val response = item.getTag(com.android.internal.R.id.fillInIntent) as RemoteViews.RemoteResponse
        (list.tag as PendingIntent).send(context, 0, response.getLaunchOptions(item).first)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** The system's broadcast to the provider: a deletion names its one id, an update its array of ids. */
    private fun broadcast(action: String, id: Int) = context.sendBroadcast(Intent(action).setComponent(provider).apply {
        if (action == AppWidgetManager.ACTION_APPWIDGET_DELETED) putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        else putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    })

    @Test
    fun configureListsKeysTogglesTicksAndStoresTheChosenOnes() {
        val ids = AppDriver.store(
            AppDriver.key("JBSWY3DPEHPK3PXP", "GitHub", "alice").apply { serviceDomain = "github.com" },
            AppDriver.key("GEZDGNBVGY3TQOJQ", "Mail", "bob"),
            AppDriver.key("GEZDGNBVGY3TQOJR", "Gone", "carol").apply { removedDate = 1L },
        )
        val activity = addWidget(7)
        val list = activity.findViewById<RecyclerView>(R.id.selectionRecycler)
        AppDriver.waitUntil { list.childCount == 2 }
        val rows = (0 until 2).map { list.getChildAt(it) }
        assertEquals(listOf("GitHub", "Mail"), rows.map { text(it, R.id.titleText) })
        assertEquals(listOf("alice", "bob"), rows.map { text(it, R.id.subtitleText) })
        // The service's icon replaces the key drawable.
        AppDriver.waitUntil { rows[0].findViewById<ImageView>(R.id.icon).drawable is BitmapDrawable }

        rows[0].performClick(); rows[1].performClick(); rows[1].performClick()
        assertEquals(R.drawable.ic_done_32, shadowOf(rows[0].findViewById<ImageView>(R.id.selectIcon).drawable).createdFromResId)
        assertNull(rows[1].findViewById<ImageView>(R.id.selectIcon).drawable)

        activity.findViewById<View>(R.id.buttonDone).performClick()
        assertEquals("${ids[0]}", widgetPrefs.getString("list_7", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(widgetList(7).adapter is RemoteViewsAdapter)
    }

    @Test
    fun configureWithNoKeysShowsTheEmptyText() {
        val activity = addWidget(3)
        AppDriver.waitUntil { activity.findViewById<View>(R.id.selectionListEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selectionRecycler).visibility)
    }

    @Test
    fun widgetListServesTheChosenKeysRows() {
        AppDriver.store(
            AppDriver.key("JBSWY3DPEHPK3PXP", "GitHub", "alice").apply { serviceDomain = "github.com" },
            AppDriver.key("GEZDGNBVGY3TQOJQ", "Mail", "bob"),
            AppDriver.key("GEZDGNBVGY3TQOJR", "Other", "dan"),
        )
        addWidgetShowing(5, 2)
        // After a restart the home screen holds the widget without its views: the system's update broadcast redraws it.
        shadowOf(manager).bindAppWidgetId(5, provider)
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, 5)
        AppDriver.idle()
        val list = widgetList(5)
        val rows = rowsOf(list)
        assertEquals(2, rows.count)
        val shown = (0 until 2).map { row(rows, list, it) }
        assertEquals(listOf("GitHub", "Mail"), shown.map { text(it, R.id.widgetTitleText) })
        assertEquals(listOf("alice", "bob"), shown.map { text(it, R.id.widgetSubtitleText) })
        assertTrue(shown[0].findViewById<ImageView>(R.id.widgetIcon).drawable is BitmapDrawable)
        assertEquals(R.drawable.widget_ic_key_32, shadowOf(shown[1].findViewById<ImageView>(R.id.widgetIcon).drawable).createdFromResId)
        assertEquals(R.layout.widget_key_list_item_light, rows.getViewAt(0).layoutId)
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(R.layout.widget_key_list_item_dark, rows.getViewAt(0).layoutId)
    }

    @Test
    fun tappingARowShowsAndCopiesItsCodeForSixtySeconds() {
        val start = 59_000L * 1000
        AppDriver.store(AppDriver.key("JBSWY3DPEHPK3PXP", "GitHub", "alice"))
        val key = AppDriver.storedKeys().single()
        addWidgetShowing(4, 1)
        val list = widgetList(4)
        val rows = rowsOf(list)

        // The user taps the row early in a 30 s period (the server's clock runs on from here).
        AppDriver.serverTimeAt(start + 1_000)
        tap(list, row(rows, list, 0))
        val code = TotpGenerator(key).currentCode()!!
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.Copy_clipboard_msg) }
        // The widget refresher has asked for an update at once (then each second while the selection lives).
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "ACTION_UPDATE" })
        assertEquals(code, context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(key.id, widgetPrefs.getLong("sel_4", -1))
        val secondsLeft = { (30 - TimePrefs.INSTANCE.currentServerTimeMillis / 1000 % 30).toString() }
        val before = secondsLeft()
        val shown = row(rows, list, 0)
        assertEquals(code.chunked(3).joinToString(" "), text(shown, R.id.widgetCodeText))
        assertTrue(text(shown, R.id.widgetCountdownText) in setOf(before, secondsLeft()))
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.widgetLayoutCode).visibility)

        // The 5 s update alarm re-arms itself while the selection lives, and stops once it has expired.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.let { assertEquals("ACTION_UPDATE", it.action) }
        alarms.fireAlarm(alarms.scheduledAlarms.single()); AppDriver.idle()
        assertEquals(1, alarms.scheduledAlarms.size)
        AppDriver.serverTimeAt(start + 70_000)
        alarms.fireAlarm(alarms.scheduledAlarms.single()); AppDriver.idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertFalse(widgetPrefs.contains("sel_4"))
        assertEquals(View.VISIBLE, row(rows, list, 0).findViewById<View>(R.id.widgetLayoutTitle).visibility)
    }

    @Test
    fun deletingTheWidgetRemovesItsStoredKeys() {
        AppDriver.store(AppDriver.key("JBSWY3DPEHPK3PXP", "GitHub", "alice"))
        addWidgetShowing(6, 1)
        val list = widgetList(6)
        tap(list, row(rowsOf(list), list, 0))
        AppDriver.waitUntil { widgetPrefs.contains("sel_6") }
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, 6)
        AppDriver.idle()
        assertTrue(widgetPrefs.all.keys.none { it.endsWith("_6") })
    }
}
