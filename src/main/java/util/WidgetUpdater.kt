/*
 * Builds the RemoteViews for one widget id and pushes them with updateAppWidget. The list takes
 * its rows from a RemoteViewsService intent, an empty-state view shows when there are no rows, and
 * one PendingIntent template serves the clicks of every row.
 */
package util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.widget.KeyListWidget
import com.evlarix.authenticatorapp.widget.KeyListWidgetService

/** Draws a key-list widget: its list is served by KeyListWidgetService, and a tap on a row reaches KeyListWidget. */
object WidgetUpdater {
    @JvmStatic
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_key_list)

        val serviceIntent = Intent(context, KeyListWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Unique data, so each widget id gets its own factory rather than a shared one.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        @Suppress("DEPRECATION")
        views.setRemoteAdapter(R.id.widgetListView, serviceIntent)
        views.setEmptyView(R.id.widgetListView, R.id.widgetEmptyText)

        // The rows fill in EXTRA_ITEM, so the template must be mutable.
        val clickIntent = Intent(context, KeyListWidget::class.java).apply {
            action = "ACTION_CLICK"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // This data Uri also differs per widget id. PendingIntent matching ignores extras, so
            // with request code 0 all widgets would otherwise share one PendingIntent, and
            // FLAG_UPDATE_CURRENT would give every widget the last id.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        val clickPending = PendingIntent.getBroadcast(
            context, 0, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        views.setPendingIntentTemplate(R.id.widgetListView, clickPending)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
