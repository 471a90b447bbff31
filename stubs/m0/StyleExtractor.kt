// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (a font's weight and italic flag).
package m0

interface StyleExtractor {
    fun getWeight(font: Any?): Int
    fun isItalic(font: Any?): Boolean
}
