// Stand-in for appcompat's AlertDialog internals (AlertDialog, its AlertController, AlertParams and
// list adapter), which MultiTypeHolder's dialog-builder role copies: the members it calls, no more.
package app.data

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

class AppDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
    @JvmField val controller = DialogController()

    companion object {
        @JvmStatic
        fun resolveTheme(context: Context, theme: Int): Int = theme
    }
}

class DialogController {
    @JvmField var customTitleView: View? = null
    @JvmField var title: CharSequence? = null
    @JvmField var titleView: TextView? = null
    @JvmField var icon: Drawable? = null
    @JvmField var iconId: Int = 0
    @JvmField var iconView: ImageView? = null
    @JvmField var message: CharSequence? = null
    @JvmField var messageView: TextView? = null
    @JvmField var listLayout: Int = android.R.layout.select_dialog_item
    @JvmField var listItemLayout: Int = android.R.layout.select_dialog_item
    @JvmField var singleChoiceItemLayout: Int = android.R.layout.select_dialog_singlechoice
    @JvmField var adapter: ListAdapter? = null
    @JvmField var checkedItem: Int = -1
    @JvmField var listView: ListView? = null
    @JvmField var view: View? = null
    @JvmField var viewLayoutResId: Int = 0
    @JvmField var viewSpacingSpecified: Boolean = false
    @JvmField val buttons = HashMap<Int, Pair<CharSequence, DialogInterface.OnClickListener?>>()

    fun setButton(which: Int, text: CharSequence, listener: DialogInterface.OnClickListener?) {
        buttons[which] = text to listener
    }
}

class DialogParams(@JvmField val context: Context) {
    @JvmField val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var customTitleView: View? = null
    @JvmField var title: CharSequence? = null
    @JvmField var icon: Drawable? = null
    @JvmField var message: CharSequence? = null
    @JvmField var positiveButtonText: CharSequence? = null
    @JvmField var positiveButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeButtonText: CharSequence? = null
    @JvmField var negativeButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var items: Array<CharSequence>? = null
    @JvmField var adapter: ListAdapter? = null
    @JvmField var onClickListener: DialogInterface.OnClickListener? = null
    @JvmField var isSingleChoice: Boolean = false
    @JvmField var checkedItem: Int = -1
    @JvmField var view: View? = null
    @JvmField var onKeyListener: DialogInterface.OnKeyListener? = null
}

class CheckedItemAdapter(context: Context, layout: Int, items: Array<CharSequence>?) :
    ArrayAdapter<CharSequence>(context, layout, android.R.id.text1, items ?: emptyArray())

class ListClickListener(
    private val params: DialogParams,
    private val kind: Int,
    private val controller: DialogController,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Hands the listener a null dialog and never dismisses, unlike appcompat, which passes the
        // dialog and dismisses it after a click when the list is not single-choice.
        params.onClickListener?.onClick(null, position)
    }
}
