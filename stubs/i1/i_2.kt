// Stand-in for emoji2-views-helper's internal helper around a TextView (R8 name i1.i_2).
package i1

import android.widget.TextView

class i_2(@JvmField val textView: TextView)
