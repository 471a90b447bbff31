// Stand-in for emoji2's DefaultEmojiCompatConfigHelper: getSigningSignatures reads a package's signatures.
package u3

import android.content.pm.PackageManager
import android.content.pm.Signature

class SignatureLookup {
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
