// Stand-in for androidx.core's FontsContractCompat.FontInfo as its style extractor reads it (R8 name
// l0.g_2: b the weight, c italic).
package l0

class g_2(@JvmField val b: Int, @JvmField val c: Boolean)
