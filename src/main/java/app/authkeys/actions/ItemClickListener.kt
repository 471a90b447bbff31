/*
 * Handles taps on a whole key row, which serves two different screens. On the key list screen
 * (action 0), a tap forwards the key for editing while edit mode is on; otherwise it hands copying
 * to copyCodeOrPrompt on the IO dispatcher. On the widget configuration screen (any other action),
 * a tap toggles the key's id in the activity's selectedIds. It then redraws the row's check icon
 * to match the new state. The target and holder are cast to the screen-specific types chosen by
 * the action.
 */
package app.authkeys.actions

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.backup.ScreenCallbacks
import utils.getThemeColor
import app.keys.TotpGenerator
import app.widget.KeyListViewHolder
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.ui.authkeylist.AuthKeysListScreenView
import com.evlarix.authenticatorapp.widget.KeyListWidgetConfigureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ItemClickListener(
    private val target: KeyEvent.Callback,
    private val keyData: TotpGenerator,
    private val holder: RecyclerView.ViewHolder,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val owner = target as AuthKeysListScreenView
                val rowHolder = holder as KeyViewHolder
                if (owner.editMode) {
                    val listener = owner.listener
                    if (listener != null) {
                        (listener as ScreenCallbacks).onEditKey(keyData.key)
                    }
                } else {
                    // Copying runs off the main thread. copyCodeOrPrompt receives the row holder,
                    // so it can update that row.
                    MainScope().launch(Dispatchers.IO) {
                        copyCodeOrPrompt(rowHolder, owner, keyData)
                    }
                }
            }

            else -> {
                val owner = target as KeyListWidgetConfigureActivity
                val rowHolder = holder as KeyListViewHolder
                // Membership decides the toggle: a present id is removed and the row shows the
                // unselected look, while an absent id is added and the row shows the check mark.
                // Tapping twice returns both the set and the icon to where they started.
                if (owner.selectedIds.contains(keyData.key.id)) {
                    owner.selectedIds.remove(keyData.key.id)
                    // Resource 0 clears the image, leaving only the unselected background.
                    rowHolder.binding.selectIcon.setImageResource(0)
                    rowHolder.binding.selectIcon.setBackgroundResource(R.drawable.check_unselected_bg)
                    rowHolder.binding.selectIcon.setColorFilter(
                        getThemeColor(
                            owner,
                            R.attr.widget_config_item_unselected_color
                        )
                    )
                } else {
                    owner.selectedIds.add(keyData.key.id)
                    rowHolder.binding.selectIcon.setImageResource(R.drawable.ic_done_32)
                    rowHolder.binding.selectIcon.setBackgroundResource(R.drawable.check_selected_bg)
                    rowHolder.binding.selectIcon.setColorFilter(
                        getThemeColor(
                            owner,
                            R.attr.widget_config_item_selection_icon_color
                        )
                    )
                }
            }
        }
    }
}
