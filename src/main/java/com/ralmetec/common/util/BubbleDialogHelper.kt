package com.ralmetec.common.util

import android.app.Activity
import android.view.View
import com.xujiaji.happybubble.Auto
import com.xujiaji.happybubble.BubbleDialog

object BubbleDialogHelper {

    fun showBubbleDialog(activity: Activity, content: View, anchor: View, position: BubbleDialog.Position, auto: Auto) {
        BubbleDialog(activity)
            .addContentView(content)
            .setClickedView(anchor)
            .setPosition(position)
            .autoPosition(auto)
            .show()
    }
}
