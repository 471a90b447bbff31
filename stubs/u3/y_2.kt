// Stand-in for emoji2's DefaultEmojiCompatConfigHelper (R8 name u3.y_2): k reads a package's signatures.
package u3

import android.content.pm.PackageManager
import android.content.pm.Signature

class y_2 {
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun k(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
