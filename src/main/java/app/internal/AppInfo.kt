/*
 * Caches the app's label, version name and version code in memory. They are filled lazily from the
 * package manager the first time a getter finds its value empty. Facts from the first launch are
 * kept in private shared preferences. The ensure methods write a key only when it is missing, so
 * calling them again keeps the first value.
 */
package app.internal

import android.content.Context
import android.content.SharedPreferences
import core.AppContextHolder

/** The app's name and version, and when and at which version it was installed (prefs "apppf"). */
object AppInfo {
    private var appName = ""
    private var versionName = ""
    private var versionCode = 0

    /** Reads the app's name and version from the package. */
    @JvmStatic
    fun refresh() {
        val context = AppContextHolder.context
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // A missing versionName is stored as empty, which makes getVersionName call refresh again
        // on every read.
        versionName = info.versionName ?: ""
        @Suppress("DEPRECATION")
        versionCode = info.versionCode
    }

    @JvmStatic
    fun prefs(): SharedPreferences = AppContextHolder.context.getSharedPreferences("apppf", Context.MODE_PRIVATE)

    /** Stores the first launch's time as the install date. */
    @JvmStatic
    fun ensureInstallDate() {
        if (!prefs().contains("ei38bnfjnb")) prefs().edit().putLong("ei38bnfjnb", System.currentTimeMillis()).apply()
    }

    /** Stores the first launch's version as the install version. */
    @JvmStatic
    fun ensureInstallVersion() {
        // Stores versionCode as it is held in memory, which is 0 until refresh has run, so refresh
        // or one of the getters must be called first.
        if (!prefs().contains("vuibxndkc")) prefs().edit().putInt("vuibxndkc", versionCode).apply()
    }

    @JvmStatic
    fun getAppName(): String = appName.ifEmpty { refresh(); appName }

    @JvmStatic
    fun getVersionName(): String = versionName.ifEmpty { refresh(); versionName }
}
