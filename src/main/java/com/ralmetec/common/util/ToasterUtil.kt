package com.ralmetec.common.util

import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.ralmetec.common.R

/**
 * 成功、失败提示
 */
object ToasterUtil {

    fun showError(msg: String?) {
        show(msg, R.layout.toast_error)
    }

    fun showSuccess(msg: String) {
        show(msg, R.layout.toast_success)
    }

    private fun show(msg: String?, layoutId: Int) {
        Toaster.show(ToastParams().apply {
            text = msg
            style = CustomToastStyle(layoutId)
        })
    }
}
