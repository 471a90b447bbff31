// Stand-in for androidx.core's ComplexColorCompat (app.res.ThemedColor: a color, a gradient shader or a
// color state list), which app/ui/compat/CompatHelpers.getComplexColor builds; inflate reads a color state
// list resource through the framework.
package app.res

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Shader

class ThemedColor(
    @JvmField val color: Int,
    @JvmField val flags: Int,
    @JvmField val shader: Shader?,
    @JvmField val colorStateList: ColorStateList?
) {
    companion object {
        @JvmStatic
        fun inflate(resources: Resources, id: Int, theme: Resources.Theme?): ThemedColor? {
            // Handles color state lists only, whereas androidx's inflate also turns gradient XML
            // into a shader.
            val colors = resources.getColorStateList(id, theme)
            return ThemedColor(colors.defaultColor, 0, null, colors)
        }
    }
}
