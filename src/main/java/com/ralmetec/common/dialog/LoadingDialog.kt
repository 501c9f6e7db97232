/*
 * Shows a fixed-size, centered loading window from a layout on a transparent background, which the
 * user cannot dismiss with the back key.
 */
package com.ralmetec.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import com.ralmetec.common.R

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogStyle) {
    companion object {
        fun create(context: Context): LoadingDialog {
            return LoadingDialog(context)
        }
    }

    private fun dp2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; 140 dp at density 3 gives
        // 420.5, stored as 420.
        return (dp * density + 0.5f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        // Without a window, sizing and background are skipped and the dialog stays cancelable.
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = dp2px(context, 140f)
        lp.height = dp2px(context, 140f)
        window.setBackgroundDrawableResource(R.color.transparent)
        window.attributes = lp
        setCancelable(false)
    }
}
