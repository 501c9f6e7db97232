/*
 * Shows a share screen that shares a web link to WeChat chat or WeChat Moments and saves a bundled
 * image to the gallery. On start it requests the share_config entry through EasyHttp and copies
 * the returned URL, title, description and icon into four fields. The WeChat buttons read those
 * fields at click time, so a tap before the response arrives, or after a failed request, passes
 * their initial values. The save button first asks for storage write permission through
 * XXPermissions and writes the image only once it is granted.
 */
package com.quarorex.member

import android.os.Bundle
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.ralmetec.api.config.ConfigApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.SaveImageToGallery
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.xxpermission.PermissionDescription
import com.ralmetec.common.xxpermission.PermissionInterceptor
import com.ralmetec.umeng.ShareHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import com.quarorex.member.databinding.ActivityShareBinding

/**
 * ClassName   ShareActivity
 *
 * Description 分享
 *
 */
class ShareActivity : BaseActivity() {

    private lateinit var binding: ActivityShareBinding

    /**
     * Filled by getShareConfig from the config response; both WeChat click handlers read them when
     * tapped, not when the listeners are registered.
     */
    var shareUrl = ""
    var shareTitle = ""
    var shareDesc = ""
    var shareIcon = ""

    private fun getShareConfig() {
        showLoadingDialog()
        EasyHttp.get(this)
            .api(ConfigApi().setCode("share_config"))
            .request(object : HttpCallbackProxy<HttpData<ConfigApi.ConfigData>>(this) {

                override fun onHttpSuccess(result: HttpData<ConfigApi.ConfigData>) {
                    super.onHttpSuccess(result)
                    // Values are copied only when the response reports success and carries data;
                    // otherwise the fields keep what they held.
                    if (result.isRequestSuccess() && result.data != null) {
                        result.data?.value?.let { bean ->
                            shareUrl = bean.shareUrl
                            shareTitle = bean.shareTitle
                            shareDesc = bean.shareDesc
                            shareIcon = bean.shareIcon
                        }
                    }
                }

                // onHttpEnd runs once the request finishes either way, so the loading dialog
                // opened at the start of getShareConfig is closed on success and on failure.
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }
            })
    }

    fun initView() {
        getShareConfig()
        binding.layoutShareWechat.setOnClickListener {
            ShareHelper.shareWeb(
                this,
                shareUrl,
                shareIcon,
                shareTitle,
                shareDesc,
                SHARE_MEDIA.WEIXIN,
                ShareHelper.Share_Scene_Official
            )
        }
        // Same call as the chat button; only the target media differs, WEIXIN_CIRCLE instead of
        // WEIXIN.
        binding.layoutShareFriends.setOnClickListener {
            ShareHelper.shareWeb(
                this,
                shareUrl,
                shareIcon,
                shareTitle,
                shareDesc,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                ShareHelper.Share_Scene_Official
            )
        }
        binding.layoutShareSave.setOnClickListener {
            XXPermissions.with(this)
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .interceptor(PermissionInterceptor())
                .description(PermissionDescription())
                .request { _, deniedList ->
                    if (!deniedList.isEmpty()) {
                        // When some permission was refused, a toast appears only if the system
                        // will no longer prompt for it; a plain refusal returns silently, and in
                        // both cases nothing is saved.
                        val doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(this, deniedList)
                        if (doNotAskAgain) {
                            ToasterUtil.showError("您已拒绝授权该权限，请打卡手机设置并授权")
                        }
                        return@request
                    }
                    // Reached only when the denied list is empty, meaning every requested
                    // permission was granted.
                    SaveImageToGallery.saveMipmapToGallery(this, R.mipmap.ic_share, "para_share")
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarStatusBarDarkFont()
        // The binding is inflated before initView because every listener registered there goes
        // through it.
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

}
