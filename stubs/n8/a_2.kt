// Stand-in for ML Kit's InputImage as its format checker reads it (R8 name n8.a_2; e the format, -1 a Bitmap).
package n8

class a_2(@JvmField val e: Int)
