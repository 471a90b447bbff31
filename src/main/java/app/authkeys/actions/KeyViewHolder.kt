/*
 * Holds one key row of the list and remembers which key it shows by id. updateCountdown finds that
 * key's current index in the screen's items, shows the seconds left in the key's interval, and
 * switches the badge colour near the end. It then starts a code refresh on the IO dispatcher.
 */
package app.authkeys.actions

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.internal.KeyRowBinding
import utils.getThemeColor
import com.evlarix.authenticatorapp.R
import com.evlarix.authenticatorapp.data.time.TimePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class KeyViewHolder(val listAdapter: KeysListAdapter, val binding: KeyRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The adapter removes this from copiedText's pending callbacks on every rebind.
     */
    val copyHintHider = CopyHintHider(this, 1)
    var boundPosition: Int = RecyclerView.NO_POSITION
    var keyId = -1L

    fun updateCountdown() {

        // Looks the key up by id instead of trusting the index, since items may have shifted. A
        // missing id, or the default -1, gives a negative index and an early return.
        boundPosition = listAdapter.listScreen.items.indexOfFirst {
            it.key.id == keyId
        }
        if (boundPosition < 0) return

        val listScreen = listAdapter.listScreen
        val keyData = listScreen.items[boundPosition]

        val period = keyData.key.interval * 1000L
        val now = TimePrefs.INSTANCE.currentServerTimeMillis
        // Interval must be positive, or the modulo divides by zero. With a period of 30000 ms and
        // now % period = 25500, 4500 ms remain, shown as 5 in the normal colour. The +1 makes the
        // shown value run from 1 up to interval + 1.
        val remainingMs = period - (now % period)
        val secondsLeft = (remainingMs / 1000) + 1



        binding.countdownText.text = secondsLeft.toString()
        if (secondsLeft < 5) {
            binding.countdownText.backgroundTintList =
                ColorStateList.valueOf(getThemeColor(listScreen.context, R.attr.keyslist_item_countdown_low_bg_color))
        } else {
            binding.countdownText.backgroundTintList =
                ColorStateList.valueOf(getThemeColor(listScreen.context, R.attr.keyslist_item_countdown_bg_color))
        }

        MainScope().launch(Dispatchers.IO) {
            updateCode(this@KeyViewHolder, listScreen, keyData)
        }
    }
}
