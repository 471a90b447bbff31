// Stand-in for ML Kit barcode's bundled-model check (R8 name m8.a_2.c): the barcode stand-in ships its
// decoder (ZXing) in the app, so the model counts as bundled.
package m8

object a_2 {
    @JvmStatic fun c(): Boolean = barcodeclient.BundleCheck.isBundled()
}
