/*
 * Two Robolectric checks. isWatchDevice is asked once for each combination of the watch feature
 * and the cn.google feature set on the shadow PackageManager. CompatHelpers.deleteRecursively must
 * remove a temporary directory that holds a file, a subdirectory and a file inside that
 * subdirectory.
 */
package app

import android.content.pm.PackageManager
import app.coroutines2.isWatchDevice
import app.coroutines2.watchFlag
import app.coroutines2.cnFlag
import app.ui.compat.CompatHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DeviceAndFileChecksTest {

    @Test
    fun theWatchCheckAnswersFromTheWatchFeature() {
        val context = RuntimeEnvironment.getApplication()
        // Pairs are (watch, regional), and map keeps their order. Both flags are set to null
        // first, so every round starts the same way; for example, (false, true) is a phone with
        // only the regional feature.
        val answers = listOf(true to false, false to true, true to true).map { (watch, regional) ->
            watchFlag = null
            cnFlag = null
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_WATCH, watch)
            shadowOf(context.packageManager).setSystemFeature("cn.google", regional)
            isWatchDevice(context)
        }
        // SDK 35: a watch, with or without the regional feature, is a watch; a phone is not.
        assertEquals(listOf(true, false, true), answers)
    }

    @Test
    fun recursiveDeleteRemovesTheDirectoryWithItsChildren() {
        val dir = Files.createTempDirectory("tree").toFile()
        File(dir, "inner").mkdir()
        File(dir, "inner/a.txt").writeText("a")
        File(dir, "b.txt").writeText("b")
        assertTrue(CompatHelpers.deleteRecursively(dir))
        assertFalse(dir.exists())
    }
}
