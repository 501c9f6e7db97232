package com.ralmetec.common

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.ralmetec.common.util.LogUtil

/**
 * 环信登录、退出
 */
object ChatHelper {

    fun huanxinLogin(userId: String, imToken: String) {
        EMClient.getInstance().loginWithToken(userId, imToken, object : EMCallBack {
            override fun onSuccess() {
                LogUtil.d("ChatHelper", "环信登录成功 $userId")
            }

            override fun onError(code: Int, error: String?) {
                LogUtil.e("ChatHelper", "环信登录失败 code = $code error = $error")
            }
        })
    }

    fun huanxinLogout() {
        EMClient.getInstance().logout(true)
    }
}
