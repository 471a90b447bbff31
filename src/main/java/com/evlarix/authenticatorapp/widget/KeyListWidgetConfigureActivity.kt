package com.evlarix.authenticatorapp.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authkeys.actions.ItemClickListener
import app.internal.WidgetPrefs
import app.keys.TotpGenerator
import app.views.ConfigureKeyListBinding
import app.views.ConfigureKeyListItemBinding
import app.widget.KeyListViewHolder
import app.widget.loadKeyList
import app.widget.showServiceIcon
import com.evlarix.authenticatorapp.R
import core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.WidgetUpdater
import utils.getThemeColor

/**
 * Opened when a key-list widget is added: the user ticks the keys the widget shows. Done stores
 * them for the widget (widgetspf / list_<id>), draws the widget and returns RESULT_OK.
 */
class KeyListWidgetConfigureActivity : AppCompatActivity() {
    lateinit var binding: ConfigureKeyListBinding

    /** The stored, not deleted keys, in the list's order. */
    @JvmField
    val keyListItems = ArrayList<TotpGenerator>()

    /** Ids of the ticked keys, in the order they were ticked. */
    val selectedIds = LinkedHashSet<Long>()

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        AppContextHolder.applyTheme(this)
        super.onCreate(savedInstanceState)
        // Leaving the screen any other way cancels adding the widget.
        setResult(RESULT_CANCELED)
        appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        selectedIds.addAll(WidgetPrefs.getIdList(appWidgetId))

        binding = ConfigureKeyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.selectionRecycler.layoutManager = LinearLayoutManager(this)
        binding.selectionRecycler.adapter = KeyListAdapter()
        binding.buttonDone.setOnClickListener { saveSelection() }

        lifecycleScope.launch(Dispatchers.IO) { loadKeyList(this@KeyListWidgetConfigureActivity) }
    }

    private fun saveSelection() {
        WidgetPrefs.getPrefs().edit().putString("list_$appWidgetId", selectedIds.joinToString(",")).apply()
        val appWidgetManager = AppWidgetManager.getInstance(this)
        WidgetUpdater.updateWidget(this, appWidgetManager, appWidgetId)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widgetListView)
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        finish()
    }

    /** The rows: service icon, service and account name, and the tick of a chosen key. */
    private inner class KeyListAdapter : RecyclerView.Adapter<KeyListViewHolder>() {
        override fun getItemCount(): Int = keyListItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyListViewHolder =
            KeyListViewHolder(ConfigureKeyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: KeyListViewHolder, position: Int) {
            val activity = this@KeyListWidgetConfigureActivity
            val item = keyListItems[position]
            // Set first, so the icon loading can tell whether the holder still shows this row.
            holder.position = position
            holder.binding.titleText.text = item.key.serviceName
            holder.binding.subtitleText.text = item.key.decryptUsername(AppContextHolder.getKeystoreRepository().getPassword())

            // The key drawable until the service icon, if any, is loaded.
            holder.binding.icon.setImageResource(R.drawable.ic_key_32)
            holder.binding.icon.setColorFilter(getThemeColor(activity, R.attr.keyslist_item_no_icon_color))
            val itemRef = kotlin.jvm.internal.Ref.ObjectRef<TotpGenerator>()
            itemRef.element = item
            lifecycleScope.launch(Dispatchers.IO) { showServiceIcon(itemRef, holder, position, activity) }

            if (selectedIds.contains(item.key.id)) {
                holder.binding.selectIcon.setImageResource(R.drawable.ic_done_32)
                holder.binding.selectIcon.setBackgroundResource(R.drawable.check_selected_bg)
                holder.binding.selectIcon.setColorFilter(getThemeColor(activity, R.attr.widget_config_item_selection_icon_color))
            } else {
                holder.binding.selectIcon.setImageResource(0)
                holder.binding.selectIcon.setBackgroundResource(R.drawable.check_unselected_bg)
                holder.binding.selectIcon.setColorFilter(getThemeColor(activity, R.attr.widget_config_item_unselected_color))
            }
            holder.binding.keyListItem.setOnClickListener(ItemClickListener(activity, item, holder, 1))
        }
    }
}
