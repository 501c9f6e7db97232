/*
 * Sets up the Umeng SDK with the Application: it initializes it with the app key and channel,
 * registers WeChat credentials and the file provider authority, sets the analytics options, then
 * fetches the device OAID and saves it to MMKV.
 */
package com.ralmetec.umeng

import android.app.Application
import com.tencent.mmkv.MMKV
import com.ralmetec.common.util.LogUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

object UmengInit {

    val Wechat_APP_ID = "YOUR_WECHAT_APP_ID"
    val Wechat_APP_SECRET= "YOUR_WECHAT_APP_SECRET"

    val Weibo_APP_Key = "YOUR_WEIBO_APP_KEY"
    val Weibo_APP_SECRET= "YOUR_WEIBO_APP_SECRET"

    val QQ_APP_ID = "YOUR_QQ_APP_ID"
    val QQ_APP_KEY= "YOUR_QQ_APP_KEY"

    /**
     * 初始化
     */
    fun initUmeng(application: Application) {

        UMConfigure.init(
            application,
            "YOUR_UMENG_APPKEY",
            "umeng", UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        UMConfigure.setLogEnabled(true) //Log日志打印


        //微信的Key 这个是appid和 APP SECRET
        PlatformConfig.setWeixin(Wechat_APP_ID, Wechat_APP_SECRET)
        // The authority is the package name plus ".fileprovider", so a package named
        // com.example.app gives com.example.app.fileprovider.
        PlatformConfig.setWXFileProvider("${application.packageName}.fileprovider")

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
        UMConfigure.setProcessEvent(true);//支持多进程打点

        // The OAID arrives through a callback and is saved under the key "oaId" in the default
        // MMKV instance.
        UMConfigure.getOaid(application) { oaId ->
            LogUtil.e("UmengInit", "oaId = $oaId")
            MMKV.defaultMMKV().encode("oaId", oaId)
        }
    }
}
