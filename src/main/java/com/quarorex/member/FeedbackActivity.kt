/*
 * Shows a feedback screen whose save button writes a bundled image resource into the device
 * gallery. The write happens only after the external-storage write permission is granted through
 * XXPermissions. The shared interceptor and description classes handle the prompts.
 */
package com.quarorex.member

import android.os.Bundle
import android.widget.LinearLayout

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.databinding.ToolbarGeneralLayoutBinding
import com.ralmetec.common.util.SaveImageToGallery
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.xxpermission.PermissionDescription
import com.ralmetec.common.xxpermission.PermissionInterceptor
import com.quarorex.member.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding
    private lateinit var toolbarBinding: ToolbarGeneralLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        // The toolbar is an included layout found by id inside the inflated root, so it can only
        // be bound after the root has been inflated.
        toolbarBinding =
            ToolbarGeneralLayoutBinding.bind(binding.root.findViewById<LinearLayout>(com.ralmetec.common.R.id.normal_toolbar))
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        toolbarBinding.titleTextView.text = "意见反馈/内测群"
        initImmersionBarWhite()
        binding.layoutSave.setOnClickListener {
            saveBitmapToAlbum()
        }
    }

    /**
     * If any requested permission is denied, the save is skipped. An error toast appears only when
     * a denied permission is marked never to be asked again; otherwise the denial passes silently.
     */
    private fun saveBitmapToAlbum() {
        XXPermissions.with(this)
            .permission(PermissionLists.getWriteExternalStoragePermission())
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { _, deniedList ->
                val allGranted = deniedList.isEmpty()
                if (!allGranted) {
                    // 判断请求失败的权限是否被用户勾选了不再询问的选项
                    if (XXPermissions.isDoNotAskAgainPermissions(this, deniedList)) {
                        ToasterUtil.showError("您已拒绝授权该权限，请打卡手机设置并授权")
                    }
                    return@request
                }

                // Reached only when the denied list is empty, so the image is written only with
                // the permission held.
                SaveImageToGallery.saveMipmapToGallery(this, R.mipmap.ic_feedback_kefu, "para_feedback_kefu")
            }
    }
}
