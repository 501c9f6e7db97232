/*
 * Starts the backend and launches whatever activity the package manager resolves for this
 * package's launcher intent, then lets the main looper settle. It then renders the activity
 * window, plus any dialog still showing, into a 1080×1920 image saved as target/start.png. Finally
 * it prints every visible non-blank text in those windows and stops the backend.
 */
package com.quarorex.abc

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hjq.http.config.EasyConfig
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/**
 * The start (README): the backend stand-in runs, the app starts from its launcher activity as a
 * device starts it, and the screen shown is saved as target/start.png and its texts printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val backend = Backend().start()
        EasyConfig.getInstance().setServer(backend.apiUrl)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.quarorex.abc")
        // Resolving at run time finds the launcher activity declared in the manifest instead of
        // naming a class.
        val component = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(launcher, 0)!!.activityInfo
        val activity = Robolectric.buildActivity(Class.forName(component.name).asSubclass(android.app.Activity::class.java),
            launcher.setClassName(component.packageName, component.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity window always comes first. The latest dialog is added only while it is
        // showing.
        val screens = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

        val width = 1080
        val height = 1920
        // With the native graphics mode, drawing lands in this bitmap as real pixels.
        val shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        for (view in screens) {
            // The activity gets exactly the full size. A dialog keeps its own width capped at
            // 1080, or 1080 if it has no width yet, and at most the full height.
            val w = if (view === screens[0]) width else minOf(width, view.width.takeIf { it > 0 } ?: width)
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, if (view === screens[0]) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            canvas.save()
            // Centers each view. A dialog measuring 800×600 is drawn at (140, 660), and the
            // full-size activity at (0, 0).
            canvas.translate((width - view.measuredWidth) / 2f, (height - view.measuredHeight) / 2f)
            // Dims what is already drawn before the dialog is drawn on top.
            if (view !== screens[0]) canvas.drawColor(Color.argb(96, 0, 0, 0))
            view.draw(canvas)
            canvas.restore()
        }
        File("target").mkdirs()
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Screen: ${activity.javaClass.simpleName}, saved as target/start.png")
        screens.forEach { printTexts(it) }
        backend.stop()
    }

    private fun printTexts(view: View) {
        // Stops at any view that is not VISIBLE, so its whole subtree is skipped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
