/*
 * Home-screen widget provider that keeps one selected item per widget instance and copies the code
 * of a tapped item. A click saves the selection and a server-time stamp under keys suffixed with
 * the widget id. It then starts a loop: scheduleUpdate sets an alarm that sends ACTION_UPDATE 5
 * seconds later, and each ACTION_UPDATE schedules the next while getSelectedId returns a value.
 * Every handled action asks the manager to reload the list view's data, and onDeleted removes the
 * per-widget keys.
 */
package com.evlarix.authenticatorapp.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.widget.Toast
import core.AppContextHolder
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.data.time.TimePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.widget.copyKeyCode
import app.internal.WidgetPrefs
import util.WidgetUpdater

class KeyListWidget : AppWidgetProvider() {

    var toast: Toast? = null

    override fun onEnabled(context: Context) {
    }

    /**
     * Removes the same three key names for each deleted widget id from the "widgetspf"
     * preferences. Widget ids that are still active keep their entries.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {

        for (appWidgetId in appWidgetIds) {

            val prefs = AppContextHolder.context
                .getSharedPreferences("widgetspf", Context.MODE_PRIVATE)

            prefs.edit().apply {

                remove("list_$appWidgetId")

                remove("sel_$appWidgetId")

                remove("sel_t_$appWidgetId")

                apply()

            }

        }
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        if (intent.action == "ACTION_CLICK") {

            val appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )

            // A click intent that lacks the extra gives -1, which is stored and copied like any
            // other id.
            val clickedId = intent.getLongExtra("EXTRA_ITEM", -1L)

            // Selection as it was before this click.
            val current = WidgetPrefs.getSelectedId(appWidgetId)

            // The prefs are written and the alarm rescheduled only when the selection changes. For
            // example, with selection 7, tapping 7 writes nothing but still copies the code below.
            if (current == null || current != clickedId) {

                WidgetPrefs.getPrefs().edit().apply {
                    putLong("sel_$appWidgetId", clickedId)
                    // The selection time is taken from TimePrefs' server-time clock rather than
                    // the device clock.
                    putLong("sel_t_$appWidgetId", TimePrefs.INSTANCE.currentServerTimeMillis)
                    apply()
                }

                scheduleUpdate(context, appWidgetId)

                AppContextHolder.widgetRefresher.scheduleRefresh()

            }

                // The tapped key's code goes to the clipboard, with a toast.
                AppContextHolder.appScope.launch(Dispatchers.IO) {
                    // The copy runs on the IO dispatcher in the app scope, so it can outlive this
                    // onReceive call. It runs on every click, including a repeat tap on the
                    // selected item.
                    copyKeyCode(context.applicationContext, this@KeyListWidget, Ref.ObjectRef<Number>().apply { element = clickedId })
                }

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widgetListView)

        } else if (intent.action == "ACTION_UPDATE") {
            var appWidgetId = intent.getIntExtra(AppWidgetManager
                .EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            // Each update reschedules the next one while a selection remains, which gives one
            // refresh about every 5 seconds.
            if(WidgetPrefs.getSelectedId(appWidgetId) != null) {
                scheduleUpdate(context, appWidgetId)
            }
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId,R.id.widgetListView)
        } else if (intent.action == "ACTION_RELOAD") {
            var appWidgetId = intent.getIntExtra(AppWidgetManager
                .EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId,R.id.widgetListView)
        } else if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            // The system's own broadcasts carry EXTRA_APPWIDGET_IDS instead; the base class passes them on.
            var appWidgetId = intent.getIntExtra(AppWidgetManager
                .EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            WidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId)
        }
        // Called after every branch, so the base class still dispatches standard widget broadcasts
        // to onUpdate, onDeleted and the other callbacks.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        for (appWidgetId in appWidgetIds) {
            WidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        /**
         * Every widget uses request code 0. Setting the intent's data to its own URI, which
         * includes the widget id extra, makes each widget's PendingIntent distinct, because intent
         * matching compares data but not extras.
         */
        fun scheduleUpdate(context: Context, appWidgetId: Int) {
            val alarmManager = context.getSystemService(AlarmManager::class.java)

            val intent = Intent(context, KeyListWidget::class.java).apply {
                action = "ACTION_UPDATE"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
            }

            val pending = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )

            // Cancelling first means at most one pending update per widget. Repeated clicks push
            // the alarm back rather than stacking alarms.
            alarmManager.cancel(pending)

            // ELAPSED_REALTIME counts from boot and does not wake the device. At 1,000,000 ms
            // elapsed, the alarm fires at 1,005,000 ms.
            alarmManager.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 5000,
                pending
            )
        }
    }

}
