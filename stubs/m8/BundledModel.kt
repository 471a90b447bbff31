// Stand-in for ML Kit barcode's bundled-model check: the barcode stand-in ships its decoder (ZXing) in
// the app, so the model counts as bundled.
package m8

object BundledModel {
    @JvmStatic fun isBundled(): Boolean = barcodeclient.BundleCheck.isBundled()
}
