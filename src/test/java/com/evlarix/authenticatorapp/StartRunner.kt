/*
 * Walks the app's start screens from the launcher intent and saves a picture of each. Each
 * activity is set up and the main looper is advanced two seconds so delayed work settles. Its
 * decor view is then drawn into a bitmap under native graphics and written as a numbered PNG. The
 * intent it started becomes the next step. The walk ends when an activity starts nothing or after
 * five screens, and the server runs for the whole walk.
 */
package com.evlarix.authenticatorapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as a phone's launcher does, on a fresh install, and writes a PNG of each activity
 * window it shows to target/screens/. Not part of the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    companion object {
        private lateinit var server: StandInServer

        // Before the application is created: its start fetches the server's time.
        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer().start()
            System.setProperty("security.server.url", server.url)
        }
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var index = 0
        // The cap of five ends the walk even if screens keep starting one another.
        while (intent != null && index < 5) {
            // The intent's component names the activity class, and the unchecked cast lets
            // buildActivity accept it.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val view = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from throwing on a window that has not been laid
            // out to a size.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The index prefix keeps files in start order, for example 0-MainActivity.png.
            val file = File(screens, "${index++}-${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${file.path}")
            // Null when the activity started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }
}
