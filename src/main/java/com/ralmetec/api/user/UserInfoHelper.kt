/*
 * Reads the signed-in user's state from the default MMKV store: a JSON profile under "userInfo"
 * and tokens under "token" and "imToken". Login status depends only on the "token" key, and
 * nothing here writes these keys.
 */
package com.ralmetec.api.user

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object UserInfoHelper {

    fun userInfo(): UserInfoVo? {
        val json: String? = MMKV.defaultMMKV().decodeString("userInfo")
        if (json.isNullOrEmpty()) {
            return null
        }

        try {
            // A malformed profile is logged and treated as absent, so the method returns null.
            return JSON.parseObject<UserInfoVo>(json, UserInfoVo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun token(): String {
        return if (isLogin()) {
            // The !! relies on isLogin() having just found this key non-empty.
            MMKV.defaultMMKV().decodeString("token")!!
        } else ""
    }

    fun imToken(): String {
        return MMKV.defaultMMKV().decodeString("imToken") ?: ""
    }

    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token"))
    }


    fun isPerfectInfo(): Boolean {
        // userInfo() is read and parsed twice; with no user info stored the profile counts as incomplete.
        return !TextUtils.isEmpty(userInfo()?.company) && !TextUtils.isEmpty(userInfo()?.position)

    }
}
