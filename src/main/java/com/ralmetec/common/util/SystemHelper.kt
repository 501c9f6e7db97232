package com.ralmetec.common.util

import android.app.ActivityManager
import android.content.Context

object SystemHelper {

    /**
     * Brings the app's task to the front when it runs in the background.
     */
    fun setTopApp(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.appTasks.firstOrNull()?.moveToFront()
    }
}
