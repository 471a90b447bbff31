/*
 * resolveAttribute follows references. If a resourceId is set, that colour resource is read;
 * otherwise the inline value.data is returned. An attribute that does not resolve leaves both at
 * 0, so the result is 0.
 */
@file:JvmName("ThemeUtils")

package utils

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The colour that the theme attribute [attr] of [context]'s theme resolves to. */
fun getThemeColor(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}
