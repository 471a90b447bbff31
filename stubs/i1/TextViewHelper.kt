// Stand-in for emoji2-views-helper's internal helper around a TextView.
package i1

import android.widget.TextView

class TextViewHelper(@JvmField val textView: TextView)
