// Stand-in for ML Kit's InputImage as its format checker reads it: the image format, -1 for a Bitmap.
package n8

class InputImage(@JvmField val format: Int)
