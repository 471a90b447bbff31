/*
 * Feeds the key list RecyclerView from an AuthKeysListScreenView. It reads the screen's items,
 * editMode and rowHolders, and keeps rowHolders in step with which holder is bound to which
 * position. Row creation inflates key_list_item and binds its child views by hand, failing loudly
 * if any is missing. Binding sets the title, icon and edit-mode look and attaches click listeners.
 * It also starts background jobs for the code and the icon, and those jobs write back only if the
 * holder still has the same position. Recycling drops the holder from rowHolders.
 */
package app.authkeys.actions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import account.ui.ViewHolderItem
import app.internal.KeyRowBinding
import utils.getThemeColor
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Adapter whose mode is fixed at construction: mode 0 gives a single blank spacer row, and any
 * other value gives one row per entry in listScreen.items.
 */
class KeysListAdapter(
    val listScreen: AuthKeysListScreenView,
    private val mode: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> 1
            else -> listScreen.items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches on the adapter's own mode; the RecyclerView view type parameter is
        // ignored.
        return when (this.mode) {
            0 -> {
                // A bare View serves as the spacer row; onBindViewHolder gives it its size.
                val v = View(parent.context)
                ViewHolderItem(v)
            }

            else -> {
                // The view is not attached here, because the RecyclerView attaches rows itself.
                val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.key_list_item, parent, false)
                // Looks up every child view; the first one that is missing is reported
                var missingId = R.id.codeText
                val codeText: AppCompatTextView? = ViewBindings.findChildViewById(v, R.id.codeText)
                if (codeText != null) {
                    missingId = R.id.copiedText
                    val copiedText: AppCompatTextView? = ViewBindings.findChildViewById(v, R.id.copiedText)
                    if (copiedText != null) {
                        missingId = R.id.copyIcon
                        val copyIcon: AppCompatImageView? = ViewBindings.findChildViewById(v, R.id.copyIcon)
                        if (copyIcon != null) {
                            missingId = R.id.countdownText
                            val countdownText: AppCompatTextView? =
                                ViewBindings.findChildViewById(v, R.id.countdownText)
                            if (countdownText != null) {
                                missingId = R.id.deleteIcon
                                val deleteIcon: AppCompatImageView? =
                                    ViewBindings.findChildViewById(v, R.id.deleteIcon)
                                if (deleteIcon != null) {
                                    missingId = R.id.editIcon
                                    val editIcon: AppCompatImageView? =
                                        ViewBindings.findChildViewById(v, R.id.editIcon)
                                    if (editIcon != null) {
                                        missingId = R.id.itemLayout
                                        val itemLayout: ConstraintLayout? =
                                            ViewBindings.findChildViewById(v, R.id.itemLayout)
                                        if (itemLayout != null) {
                                            missingId = R.id.layoutEditMode
                                            val layoutEditMode: ConstraintLayout? =
                                                ViewBindings.findChildViewById(v, R.id.layoutEditMode)
                                            if (layoutEditMode != null) {
                                                missingId = R.id.serviceIcon
                                                val serviceIcon: AppCompatImageView? =
                                                    ViewBindings.findChildViewById(v, R.id.serviceIcon)
                                                if (serviceIcon != null) {
                                                    missingId = R.id.titleText
                                                    val titleText: AppCompatTextView? =
                                                        ViewBindings.findChildViewById(v, R.id.titleText)
                                                    if (titleText != null) {
                                                        // The root must be a ConstraintLayout; any other
                                                        // root type throws ClassCastException here.
                                                        val binding = KeyRowBinding(
                                                            v as ConstraintLayout,
                                                            codeText,
                                                            copiedText,
                                                            copyIcon,
                                                            countdownText,
                                                            deleteIcon,
                                                            editIcon,
                                                            itemLayout,
                                                            layoutEditMode,
                                                            serviceIcon,
                                                            titleText
                                                        )
                                                        return KeyViewHolder(this, binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the numeric id into its full resource name for the exception message.
                val resourceName = v.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val v = (holder as ViewHolderItem).itemView
                // Existing layout params are reused; a fresh set is created only when the view has
                // none yet.
                val lp = v.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                // 96 dp converted to pixels, for example 192 px at density 2.0 or 252 px at 2.625.
                lp.height = (96f * v.context.resources.displayMetrics.density).toInt()
                v.layoutParams = lp
            }

            else -> {
                val vh = holder as KeyViewHolder
                // Set first, because the rowHolders deduplication below and the later background
                // checks all compare against this value.
                vh.boundPosition = position

                // Only one holder per position is kept in rowHolders. Any holder already claiming
                // this position is dropped before this one is added.
                val previous = listScreen.rowHolders.firstOrNull { it.boundPosition == vh.boundPosition }
                if (previous != null) {
                    listScreen.rowHolders.remove(previous)
                }
                listScreen.rowHolders.add(vh)
                val keyData = listScreen.items[position]
                // Lets updateCountdown find this key again by id after the items move.
                vh.keyId = keyData.key.id

                // The span covers the whole title in the theme's title colour. An empty title
                // gives a zero-length span.
                val spanStr = SpannableString(keyData.key.title)
                spanStr.setSpan(
                    ForegroundColorSpan(
                        getThemeColor(
                            listScreen.context,
                            R.attr.keyslist_item_title_color
                        )
                    ), 0, spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                vh.binding.titleText.text = spanStr
                // Clears the code left over from a previous binding; refreshWhenUnlocked fills it in
                // later.
                vh.binding.codeText.text = ""

                // The secret is read on IO. refreshWhenUnlocked posts the result only if this holder is
                // still bound to the same position.
                MainScope().launch(Dispatchers.IO) {
                    refreshWhenUnlocked(position, vh, listScreen, keyData)
                }

                // Draws the countdown straight away. It also starts its own updateCode job,
                // separate from refreshWhenUnlocked above.
                vh.updateCountdown()

                // selectedIcon takes priority and serviceDomain is the fallback asset name. With neither, a
                // generic key drawable tinted with the theme's no-icon colour is shown.
                val iconImg = keyData.key.selectedIcon ?: keyData.key.serviceDomain
                if (iconImg != null) {
                    // The asset is read on IO. loadServiceIcon applies it on Main only if this
                    // holder is still at the same position, and that path resets the tint to a
                    // white multiply.
                    MainScope().launch(Dispatchers.IO) {
                        loadServiceIcon(
                            position,
                            vh,
                            listScreen,
                            iconImg
                        )
                    }
                } else {
                    // The fallback drawable gets the theme's no-icon tint. The loaded-icon path
                    // replaces this filter.
                    vh.binding.serviceIcon.setImageResource(R.drawable.ic_key_32)
                    vh.binding.serviceIcon.setColorFilter(
                        getThemeColor(
                            listScreen.context,
                            R.attr.keyslist_item_no_icon_color
                        )
                    )
                }

                // Cancelling first stops a fade still running from an earlier bind from
                // overwriting the visibility and alpha set below.
                vh.binding.layoutEditMode.animate().cancel()
                // Edit mode shows the edit and delete layer and hides the code by alpha only, so
                // the row's layout does not change.
                if (listScreen.editMode) {
                    vh.binding.layoutEditMode.visibility = View.VISIBLE
                    vh.binding.layoutEditMode.alpha = 1f
                    vh.binding.codeText.alpha = 0f
                } else {
                    // INVISIBLE rather than GONE keeps the layer's space in the layout, so rows
                    // keep the same size in both modes.
                    vh.binding.layoutEditMode.visibility = View.INVISIBLE
                    vh.binding.layoutEditMode.alpha = 0f
                    vh.binding.codeText.alpha = 1f
                }

                // Resets the copy hint. A hint, animation or pending hide left from an earlier key
                // must not appear on, or act on, this rebound row.
                vh.binding.copiedText.visibility = View.GONE
                vh.binding.copiedText.animate().cancel()
                vh.binding.copiedText.removeCallbacks(vh.copyHintHider)

                // Listeners are recreated on every bind so they capture the current keyData. The
                // row and the edit icon use action 0 and the delete icon uses action 1.
                vh.binding.itemLayout.setOnClickListener(
                    ItemClickListener(
                        listScreen,
                        keyData,
                        holder,
                        0
                    )
                )
                vh.binding.editIcon.setOnClickListener(ActionClickListener(listScreen, keyData, 0))
                vh.binding.deleteIcon.setOnClickListener(
                    ActionClickListener(
                        listScreen,
                        keyData,
                        1
                    )
                )
            }
        }
    }

    /**
     * Removes the recycled holder from rowHolders so later background work no longer finds it.
     * This runs only when mode is exactly 1.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (mode) {
            1 -> {
                val vh = holder as KeyViewHolder
                listScreen.rowHolders.remove(vh)
            }
        }
    }
}
