/*
 * Sets up the process-wide singleton, routing, logging, storage, toasts, web base URL and HTTP
 * client at startup. Third-party SDKs start only after the user has agreed, as recorded by a flag
 * saved in MMKV.
 */
package com.quarorex.abc

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.didi.drouter.api.DRouter
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.common.util.LogUtil

class ParaApplication: MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        sInstance = this

        DRouter.init(this)
        LogUtil.init()
        SDKInitUtil.initMMKV(this)
        SDKInitUtil.initToaster(this)
        BaseH5.initMainUrl()
        SDKInitUtil.initEasyHttp(this)

        // 检查是否已同意
        val mmkv = MMKV.defaultMMKV()
        val agreeProfit = mmkv.decodeBool("agreeProfit", false)

        // 如果已同意，才初始化第三方SDK
        if (agreeProfit) {
            SDKInitUtil.initThirdSDK(this)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    companion object {
        private var sInstance: ParaApplication? = null
        /**
         * Throws if accessed before onCreate has run, rather than returning null.
         */
        val instance: ParaApplication
            get() = sInstance ?: throw IllegalStateException("Application not initialized")
    }
}
