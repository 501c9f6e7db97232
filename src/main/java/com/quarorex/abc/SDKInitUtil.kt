package com.quarorex.abc

import android.app.Application
import com.google.gson.Gson
import com.hjq.http.config.EasyConfig
import com.hjq.http.config.IRequestHandler
import com.hjq.toast.Toaster
import com.hyphenate.chat.EMClient
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.model.LogoutFromServerEvent
import com.ralmetec.api.server.ReleaseServer
import com.ralmetec.api.server.TestServer
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.jpush.JPushHelper
import com.ralmetec.umeng.UmengInit
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus

/**
 * SDK 初始化
 */
object SDKInitUtil {

    /**
     * A response whose code is not 200; its message is the server's.
     */
    class ResultException(val data: HttpData<*>) : Exception(data.message)

    fun initMMKV(app: Application) {
        MMKV.initialize(app)
    }

    fun initToaster(app: Application) {
        Toaster.init(app)
    }

    /**
     * Requests go to the release or test server by APP_ENV and carry the login token; answers are
     * parsed into the listener's type, a 401 logs the app out and any other failed code fails the
     * request with the server's message.
     */
    fun initEasyHttp(app: Application) {
        val gson = Gson()
        EasyConfig.with(OkHttpClient())
            .setServer(if (BuildConfig.APP_ENV == "prod") ReleaseServer() else TestServer())
            .setInterceptor { _, headers ->
                if (UserInfoHelper.isLogin()) headers["Authorization"] = "Bearer " + UserInfoHelper.token()
            }
            .setHandler(IRequestHandler { _, response, type ->
                val result: Any = gson.fromJson(response.body!!.string(), type)
                if (result is HttpData<*> && !result.isRequestSuccess) {
                    if (response.code == 401 || result.code == 401) EventBus.getDefault().post(LogoutFromServerEvent())
                    throw ResultException(result)
                }
                result
            })
            .into()
    }

    /**
     * Runs only once the user has agreed to the privacy terms.
     */
    fun initThirdSDK(app: Application) {
        UmengInit.initUmeng(app)
        JPushHelper.init(app)
        EMClient.getInstance().init(app)
    }
}
