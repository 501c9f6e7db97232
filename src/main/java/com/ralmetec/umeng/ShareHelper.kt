/*
 * Wraps the Umeng social share API. Each share method stores the target platform and scene in
 * singleton state, builds the media (a bitmap, a list of images, a base64 image, an image URL,
 * text or a web link), attaches the shared listener and starts the share on the given Activity,
 * then calls shareLog. shareLog and getCurrentShareMedia read the stored platform and scene, so
 * they always reflect whichever share ran last. Results come back through umShareListener, which
 * posts a ShareEvent on the EventBus on success and shows an error toast on failure.
 */
package com.ralmetec.umeng

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.ralmetec.common.util.BitmapUtil
import com.ralmetec.common.util.LogUtil
import com.ralmetec.common.util.ToasterUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus

object ShareHelper {
    private const val TAG = "ShareHelper"

    //分享渠道 channel
    // wx_friend	分享到微信好友
    // wx_moment	分享到微信朋友圈
    // qq	        分享到QQ好友
    // qq_zone	    分享到QQ空间
    // weibo	        分享到新浪微博
    private var mPlatform: SHARE_MEDIA = SHARE_MEDIA.WEIXIN
    private var mContext: Context? = null
    /**
     * Holds the scene of the latest share for shareLog to read. It stays null until a share method
     * runs, or if a caller passes null.
     */
    private var mScene: String? = null


    /**
     * These are scene identifiers that callers pass as the scene argument;
     * Share_Scene_Request_Normal is the value getShareUrl puts under "scene".
     */
    const val Share_Scene_Official = "6"
    const val Share_Scene_Request_Normal = "normal"
    const val Share_Scene_Banner = "5"

    interface ShareUrlCallBack {
        fun share()
    }

    fun getShareUrl(
        context: Context?,
        platform: SHARE_MEDIA,
        shareUrlCallBack: ShareUrlCallBack?
    ) {
        val map = HashMap<String, String?>()
        // Maps the platform to a channel key, for example QZONE gives "qq_zone". Any platform not
        // listed, ALIPAY included, falls back to "wx_friend".
        val channel: String = when (platform) {
            SHARE_MEDIA.WEIXIN -> "wx_friend"
            SHARE_MEDIA.WEIXIN_CIRCLE -> "wx_moment"
            SHARE_MEDIA.QQ -> "qq"
            SHARE_MEDIA.QZONE -> "qq_zone"
            SHARE_MEDIA.SINA -> "weibo"
            else -> "wx_friend"
        }
        map["channel"] = channel
        map["scene"] = Share_Scene_Request_Normal
    }

    /**
     * Shares a single bitmap and uses a second UMImage from the same bitmap as its thumbnail, with
     * both set to the SCALE compress style. The context must be a non-null Activity, or the cast
     * throws after mPlatform and mScene have already been updated.
     */
    fun shareImg(context: Context?, bitmap: Bitmap?, platform: SHARE_MEDIA, scene: String?) {
        checkIsQQPlatform(platform)
        mContext = context
        mPlatform = platform
        mScene = scene
        val thumb = UMImage(context, bitmap)
        thumb.compressStyle = UMImage.CompressStyle.SCALE

        val image = UMImage(context, bitmap)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.setThumb(thumb)
        val shareAction = ShareAction(context as Activity)
        shareAction.withMedia(image)
        shareAction.setCallback(umShareListener)
        shareAction.setPlatform(platform)
        shareAction.share()
        shareLog(context)
    }

    /**
     * 分享多张图片
     * @param context
     * @param platform
     * @param scene
     * @param umImageList
     */
    fun shareImgS(context: Context?, platform: SHARE_MEDIA, scene: String?, umImageList : List<UMImage>) {
        checkIsQQPlatform(platform)
        mContext = context
        mPlatform = platform
        mScene = scene

        // The list is spread into the withMedias vararg, so an empty list passes no media at all.
        ShareAction(context as Activity)
            .withMedias(*umImageList.toTypedArray())
        .setPlatform(platform)
            .setCallback(umShareListener)
            .share()
        shareLog(context)
    }

    fun shareImgBase64(context: Context?, base64: String?, platform: SHARE_MEDIA, scene: String?) {
        checkIsQQPlatform(platform)
        mContext = context
        mPlatform = platform
        mScene = scene
        // State is stored before this check, so a null or empty string still changes mPlatform and
        // mScene but shares and logs nothing.
        if (TextUtils.isEmpty(base64)) return

        // Decodes the same string twice, using one result for the image and one for its thumbnail.
        // The !! cannot throw because the isEmpty check above has already returned on null.
        val bitmap = BitmapUtil.stringToBitmap(base64!!)
        val bitmap2: Bitmap? = BitmapUtil.stringToBitmap(base64)
        val thumb = UMImage(context, bitmap2)
        thumb.compressStyle = UMImage.CompressStyle.SCALE

        val image = UMImage(context, bitmap)
        image.compressStyle = UMImage.CompressStyle.SCALE
        image.setThumb(thumb)
        val shareAction = ShareAction(context as Activity)
        shareAction.withMedia(image)
        shareAction.setCallback(umShareListener)
        shareAction.setPlatform(platform)
        shareAction.share()
        shareLog(context)
    }

    fun shareImgUrl(context: Context?, url: String?, platform: SHARE_MEDIA, scene: String?) {
        checkIsQQPlatform(platform)
        mContext = context
        mPlatform = platform
        mScene = scene
        // The image and its thumbnail both load from the same URL, and unlike the bitmap variants
        // no compress style is set.
        val image = UMImage(context, url)
        image.setThumb(UMImage(context, url))
        val shareAction = ShareAction(context as Activity)
        shareAction.withMedia(image)
        shareAction.setCallback(umShareListener)
        shareAction.setPlatform(platform)
        shareAction.share()
        shareLog(context)
    }

    // wx_friend_分享到微信好友、wx_moment_分享到微信朋友圈、weibo_分享到新浪微博、qq_分享到QQ好友、qq_zone_分享到QQ空间、alipay_friend_分享到支付宝好友
    fun shareLog(context: Context?) {
        // Returns early on a null context. Because it reads mPlatform and mScene, it must run
        // after a share method has set them, and unlike getShareUrl it maps ALIPAY to
        // "alipay_friend".
        context ?: return
        val map = HashMap<String, String?>()
        val channel: String = when (mPlatform) {
            SHARE_MEDIA.WEIXIN -> "wx_friend"
            SHARE_MEDIA.WEIXIN_CIRCLE -> "wx_moment"
            SHARE_MEDIA.QQ -> "qq"
            SHARE_MEDIA.QZONE -> "qq_zone"
            SHARE_MEDIA.SINA -> "weibo"
            SHARE_MEDIA.ALIPAY -> "alipay_friend"
            else -> "wx_friend"
        }
        map["channel"] = channel
        map["scene"] = mScene
    }

    fun shareText(context: Context?, text: String?, platform: SHARE_MEDIA, scene: String?) {
        checkIsQQPlatform(platform)
        mContext = context
        mPlatform = platform
        mScene = scene
        // Shares plain text, and a null text is handed to ShareAction unchanged.
        ShareAction(context as Activity).withText(text).setCallback(umShareListener)
            .setPlatform(platform).share()
        shareLog(context)
    }

    fun shareWeb(
        context: Context?,
        url: String?,
        imgUrl: String?,
        title: String?,
        description: String?,
        platform: SHARE_MEDIA,
        scene: String?
    ) {
        checkIsQQPlatform(platform)
        mContext = context
        mPlatform = platform
        mScene = scene

        val umWeb = UMWeb(url)
        umWeb.setThumb(UMImage(context, imgUrl))
        umWeb.setTitle(title)
        // TextUtils.isEmpty is true for both null and "", so a missing description falls back to
        // the title. For example, title "Sale" with description null shares "Sale" as both.
        if (TextUtils.isEmpty(description)) {
            umWeb.setDescription(title)
        } else {
            umWeb.setDescription(description)
        }
        val shareAction = ShareAction(context as Activity)
        shareAction.withMedia(umWeb)
        shareAction.setCallback(umShareListener)
        shareAction.setPlatform(platform)
        shareAction.share()
        shareLog(context)
    }

    /**
     * Works like the URL-thumbnail shareWeb, but builds the thumbnail from a Bitmap. A call that
     * passes a bare null as imgUrl matches both overloads and will not compile.
     */
    fun shareWeb(
        context: Context?,
        url: String?,
        imgUrl: Bitmap?,
        title: String?,
        description: String?,
        platform: SHARE_MEDIA,
        scene: String?
    ) {
        checkIsQQPlatform(platform)
        mContext = context
        mPlatform = platform
        mScene = scene

        val umWeb = UMWeb(url)
        umWeb.setThumb(UMImage(context, imgUrl))
        umWeb.setTitle(title)
        if (TextUtils.isEmpty(description)) {
            umWeb.setDescription(title)
        } else {
            umWeb.setDescription(description)
        }
        val shareAction = ShareAction(context as Activity)
        shareAction.withMedia(umWeb)
        shareAction.setCallback(umShareListener)
        shareAction.setPlatform(platform)
        shareAction.share()
        shareLog(context)
    }

    private fun checkIsQQPlatform(platform: SHARE_MEDIA) {
    }

    /**
     * Returns the SHARE_MEDIA name of the last platform used. Because mPlatform starts as WEIXIN,
     * it returns "WEIXIN" before any share, and ALIPAY or any other unlisted platform also reports
     * "WEIXIN".
     */
    fun getCurrentShareMedia(): String {
        val channel: String = when (mPlatform) {
            SHARE_MEDIA.WEIXIN -> "WEIXIN"
            SHARE_MEDIA.WEIXIN_CIRCLE -> "WEIXIN_CIRCLE"
            SHARE_MEDIA.QQ -> "QQ"
            SHARE_MEDIA.QZONE -> "QZONE"
            SHARE_MEDIA.SINA -> "SINA"
            else -> "WEIXIN"
        }
        return channel
    }

    //分享监听事件
    var umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {
        }

        override fun onResult(share_media: SHARE_MEDIA) {
            LogUtil.e(TAG, "onResult = $share_media")
            // The posted ShareEvent carries no platform, so subscribers learn only that some share
            // completed.
            EventBus.getDefault().post(ShareEvent())

        }

        //分享失败的时候
        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable) {
            // A failure is logged and shown as an error toast, while onCancel below only logs, so
            // a cancelled share neither toasts nor posts a ShareEvent.
            LogUtil.e(TAG, "onError = $throwable")
            ToasterUtil.showError("分享失败，请重试！")
        }

        //分享取消的时候
        override fun onCancel(share_media: SHARE_MEDIA) {
            LogUtil.e(TAG, "onCancel = $share_media")
        }
    }

}
