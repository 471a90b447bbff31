// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (R8 name m0.n_2: m weight, n italic).
package m0

interface n_2 {
    fun m(font: Any?): Int
    fun n(font: Any?): Boolean
}
