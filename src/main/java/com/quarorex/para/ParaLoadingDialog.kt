/*
 * Shows a full-screen, transparent loading dialog whose progress bar creeps from 10 toward 98 in
 * random steps on the main thread and never reaches 100 by itself. onCreate inflates the layout,
 * starts the timer and then stretches the window to fill the parent. The shared Handler keeps
 * reposting progressRunnable until the bar reaches 98, and onStop clears every pending callback so
 * nothing keeps posting after the dialog stops.
 */
package com.quarorex.para

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import kotlin.random.Random

class ParaLoadingDialog(context: Context) : Dialog(context, com.ralmetec.common.R.style.FullScreenDialog) {

    companion object {
        fun create(activity: Activity): ParaLoadingDialog {
            return ParaLoadingDialog(activity)
        }
    }

    private lateinit var progress_bar: ProgressBar

    /**
     * Adding 0.5 before toInt rounds to the nearest pixel instead of cutting off the fraction. For
     * example, 3 dp at density 2.625 gives 7.875, which becomes 8.375 and then 8.
     */
    private fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun setupImmersiveStatusBar() {
        val window = window ?: return
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_para_loading)

        setupImmersiveStatusBar()

        progress_bar = findViewById(R.id.progress_bar)

        startProgressTimer()

        val window = window ?: return
        window.setGravity(Gravity.CENTER)

        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = layoutParams
    }

    override fun onStop() {
        super.onStop()
        releaseTimer()
    }

    /**
     * Built on the main looper so the runnable can update the progress bar directly. releaseTimer
     * removes every callback and message queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun releaseTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    private var currentProgress = 10

    // Advances the bar by a random step every 500 ms, stopping at 98
    private val progressRunnable = object : Runnable {
        override fun run() {
            // nextInt(0, 5) yields 0 to 4, so a tick may add nothing. Climbing from 10 to 98 takes
            // at least 22 ticks, which is 11 seconds or more.
            val increment = Random.nextInt(0, 5)
            currentProgress += increment

            if (currentProgress >= 98) {
                currentProgress = 98
                stopProgressTimer()
            }

            progress_bar.progress = currentProgress

            // Reaching 98 ends the loop simply by not reposting, since the stop call inside run
            // has no pending copy to remove.
            if (currentProgress < 98) {
                handler.postDelayed(this, 500)
            }
        }
    }

    /**
     * The counter is reset to 10 before the first tick is posted. Because onCreate calls this, a
     * recreated dialog starts over at 10.
     */
    fun startProgressTimer() {
        currentProgress = 10
        handler.post(progressRunnable)
    }

    fun stopProgressTimer() {
        handler.removeCallbacks(progressRunnable)
    }
}
