/*
 * Supplies the rows of a collection widget that lists authenticator keys, one RemoteViews per
 * item. onCreate adds three placeholder items when the widget id is 0 and otherwise calls reload.
 * onDataSetChanged reloads only when two minutes have passed or the checked id set differs.
 * getViewAt reads items by position and shows the code and countdown only for the widget's
 * selected key.
 */
package app.widget

import app.auth.AuthHelper
import app.internal.WidgetPrefs
import utils.loadAssetBitmap
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.data.time.TimePrefs

class KeyListRemoteViewsFactory(
    val context: android.content.Context,
    intent: android.content.Intent
) : android.widget.RemoteViewsService.RemoteViewsFactory {
    val items = ArrayList<WidgetKeyItem>()
    var lastRefreshTime = 0L
    /**
     * A missing extra gives 0, which equals DEFAULT_ID, so that factory shows placeholders instead
     * of stored keys.
     */
    val appWidgetId = intent.getIntExtra("appWidgetId", 0)

    override fun getCount(): Int {
        return items.size
    }

    override fun getLoadingView(): android.widget.RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun onCreate() {
        if (appWidgetId == DEFAULT_ID) {
            var i = 1
            // i takes the values 1, 2 and 3, so three placeholder rows are added.
            while (i < 4) {
                items.add(
                    WidgetKeyItem(
                        AuthHelper.defaultAccountData()
                    )
                )
            i++
        }
        } else {
            reload()
        }
    }

    override fun onDataSetChanged() {
        val checkedIds = WidgetPrefs.getIdList(appWidgetId)
        // 120000 ms is two minutes since the last reload.
        val isExpired = System.currentTimeMillis() - this.lastRefreshTime > 120000
        // For example, checked ids [5, 7] and item ids [5, 9] leave 7 missing, so the list
        // reloads. A checked key that loadKeyItems skipped keeps the sizes unequal, so every call
        // then reloads.
        val isChanged = checkedIds.size != items.size || checkedIds.any { id ->
            items.none { it.key.id == id }
        }
        if (isExpired || isChanged) {
            reload()
        }
    }

    override fun onDestroy() {
        items.clear()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewAt(position: Int): android.widget.RemoteViews {
        val item = this.items[position]
        // Any night mode other than NIGHT_NO, including undefined, picks the dark row layout.
        var view = if (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK != android.content.res.Configuration.UI_MODE_NIGHT_NO) {
            android.widget.RemoteViews(context.packageName, R.layout.widget_key_list_item_dark)
        } else {
            android.widget.RemoteViews(context.packageName, R.layout.widget_key_list_item_light)
        }
        view.setTextViewText(R.id.widgetTitleText, item.key.serviceName)
        view.setTextViewText(R.id.widgetSubtitleText, item.getSubtitle())
        // selectedIcon takes priority over serviceDomain. With neither, the bundled key icon is used. A
        // name whose asset fails to load sets no icon.
        var iconName = item.key.selectedIcon
        if (iconName == null) {
            iconName = item.key.serviceDomain
        }
        if (iconName != null) {
            val bitmap = loadAssetBitmap(context, "services/$iconName.png")
            if (bitmap != null) {
                view.setImageViewBitmap(R.id.widgetIcon, bitmap)
            }
        } else {
            view.setImageViewResource(R.id.widgetIcon, R.drawable.widget_ic_key_32)
        }
        val selectedId = WidgetPrefs.getSelectedId(appWidgetId)
        if (selectedId != null && selectedId == item.key.id) {
            val code = item.currentCode()
            // The code is split at half its length: "123456" shows as "123 456", and "1234567"
            // shows as "123 456 7".
            view.setTextViewText(R.id.widgetCodeText, code?.chunked(code.length / 2)?.joinToString(" "))
            // This is the seconds left in the period plus one. With an interval of 30 and a server
            // time of 1000012345 ms, 30000 - 22345 = 7655 ms, which gives 7 + 1 = 8.
            view.setTextViewText(R.id.widgetCountdownText, ((item.key.interval * 1000.toLong() - TimePrefs.INSTANCE.currentServerTimeMillis % (item.key.interval * 1000.toLong())) / 1000 + 1).toString())
            view.setViewVisibility(R.id.widgetLayoutTitle, android.view.View.INVISIBLE)
            view.setViewVisibility(R.id.widgetLayoutCode, android.view.View.VISIBLE)
        } else {
            view.setViewVisibility(R.id.widgetLayoutTitle, android.view.View.VISIBLE)
            view.setViewVisibility(R.id.widgetLayoutCode, android.view.View.INVISIBLE)
        }
        val intent = android.content.Intent()
        intent.putExtra("EXTRA_ITEM", item.key.id)
        view.setOnClickFillInIntent(R.id.widgetItemLayout, intent)
        return view
    }

    fun reload() {
        // The time is set before loading, so the two-minute window counts from the start of this
        // reload.
        this.lastRefreshTime = System.currentTimeMillis()
        val visibleIds = kotlin.jvm.internal.Ref.ObjectRef<List<Long>>()
        visibleIds.element = WidgetPrefs.getIdList(appWidgetId)
        // runBlocking holds the calling thread until items has been refilled, so the counts and
        // views read next match the new list.
        kotlinx.coroutines.runBlocking { loadKeyItems(this@KeyListRemoteViewsFactory, visibleIds) }
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
