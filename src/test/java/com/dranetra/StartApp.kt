/*
 * Launches the app as a device would and walks through the screens it opens by itself, recording
 * each one. Starting from the launcher intent, each activity is launched and the main looper
 * advanced in 100 ms steps until it starts another activity or 10 seconds pass. The screen is then
 * recorded, and the intent it started becomes the next screen. Recording collects the visible
 * non-blank texts and draws the decor view into a PNG under target/screens. At most 10 screens are
 * visited, so a loop of screens still ends.
 */
package com.dranetra

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device would (README: the start command): the backend replacement, then the
 * launcher from the manifest; follows each screen the app starts, printing its class and visible
 * texts and writing its picture to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        Host.boot()
        println("backend at ${Host.backend.url()}")
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // The count caps the walk at 10 screens.
        while (intent != null && screen < 10) {
            val activity = Host.launch(intent)
            screen++
            intent = null
            val end = System.currentTimeMillis() + 10000
            while (intent == null && System.currentTimeMillis() < end) {
                // Moves the main looper's clock on 100 ms so delayed posts run; the short sleep
                // lets work on other threads move forward.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                intent = shadowOf(activity).nextStartedActivity
            }
            // Recorded after the wait, so the picture shows the screen as it stood when it moved
            // on or timed out.
            show(screen, activity)
        }
    }

    private fun show(screen: Int, activity: Activity) {
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // isShown is false if this view or any ancestor is hidden, so a hidden subtree is
            // skipped whole.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // Named by number and class, e.g. 3-LoginActivity.png.
        val file = File("target/screens/$screen-${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        // A view not yet laid out has zero size, for which no bitmap can be made; then no picture
        // is written, but the line is still printed.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // With the native graphics mode set on the class, drawing produces real pixels.
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screen $screen: ${activity.javaClass.name} $texts -> ${file.path}")
    }
}
