/*
 * Settings screen with links to agreement pages, an about page, logout and account cancellation.
 * Logout after the confirm dialog and cancellation after the bottom sheet both end in
 * requestLogout. Cancellation first posts CancelAccountApi, and it clears local state only when
 * that request's success callback runs. requestLogout blanks the stored keys, signs out of chat
 * and push, posts LogoutEvent to subscribers and closes the screen.
 */
package com.quarorex.member

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.api.login.CancelAccountApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.common.ChatHelper
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.dialog.HintDialog
import com.ralmetec.common.web.LogoutEvent
import com.ralmetec.jpush.JPushHelper
import com.quarorex.member.databinding.ActivitySettingBinding

import org.greenrobot.eventbus.EventBus

/**
 * <p>
 * Description: 设置
 * </p>
 */
class SettingActivity : BaseActivity() {

    /**
     * Set in onCreate before initView, which reads it.
     */
    private lateinit var binding: ActivitySettingBinding

    private fun initView() {
        binding.titleTextView.text = "设置"
        binding.layoutLogout.setOnClickListener {
            showHintDialog()
        }
        // 隐私政策
        binding.layoutAgreementPrivacy.setOnClickListener {
            CommonWebActivity.startAct(this, BaseH5.AGREEMENT_PRIVACY_URL)
        }
        // 服务条约
        binding.layoutAgreementService.setOnClickListener {
            CommonWebActivity.startAct(this, BaseH5.AGREEMENT_SERVICE_URL)
        }
        // 第三方SDK名录
        binding.layoutThirdSdk.setOnClickListener {
            CommonWebActivity.startAct(this, BaseH5.AGREEMENT_SDK_URL)
        }
        // 关于
        binding.layoutAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        // 取消账号
        binding.layoutCancel.setOnClickListener {
            showHintCancelDialog()
        }
    }

    /**
     * 请求取消账号
     */
    private fun requestCancel() {
        // Shown before the request starts and hidden in onHttpEnd, so it closes however the
        // request ends.
        showLoadingDialog()
        EasyHttp.post(this).api(CancelAccountApi()).request(object : HttpCallbackProxy<HttpData<Any>>(this) {
            override fun onHttpEnd(api: IRequestApi) {
                super.onHttpEnd(api)
                hideLoadingDialog()
            }

            // Local logout follows cancellation only through this success callback; a failed
            // request leaves the user signed in.
            override fun onHttpSuccess(result: HttpData<Any>) {
                super.onHttpSuccess(result)
                requestLogout()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView and initView, which both use the binding.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initImmersionBarStatusBarDarkFont()
        initView()
    }

    /**
     * 退出登录
     */
    fun requestLogout() {
        // The keys are overwritten with blank values rather than removed.
        MMKV.defaultMMKV().encode("token", "")
        MMKV.defaultMMKV().encode("imToken", "")
        MMKV.defaultMMKV().encode("userInfo", "")
        // AI副档信息
        MMKV.defaultMMKV().encode("paraInfo", "")

        // 退出环信
        ChatHelper.huanxinLogout()

        // 清除本地极光推送注册信息
        JPushHelper.cancel(this)

        // 通知刷新界面
        EventBus.getDefault().post(LogoutEvent())

        // Closing the screen returns the user to the previous one.
        finish()
    }

    /**
     * 退出登录
     */
    private fun showHintDialog() {
        // Only the right button, "退出登录", does anything; the left one just closes the dialog.
        val hintDialog = HintDialog.newInstance("您确定要退出登录吗？", "取消", "退出登录")
        hintDialog.show(supportFragmentManager, "hintDialog")
        hintDialog.setOnHintListener(object : HintDialog.OnHintListener {
            override fun onRightBtn() {
                requestLogout()
            }

            override fun onLeftBtn() {
            }
        })
    }

    /**
     * 底部弹窗
     */
    fun showHintCancelDialog() {
        // Confirmation sheet for account cancellation; tapping outside it or pressing back
        // dismisses it without any request.
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_bottom_sheet, null)
        dialog.setContentView(view)

        // 设置为可取消状态
        dialog.setCancelable(true)

        // 设置点击外部区域时关闭 Dialog 的属性
        dialog.setCanceledOnTouchOutside(true)

        val btnLeft = view.findViewById<Button>(R.id.btn_left)
        val btnRight = view.findViewById<Button>(R.id.btn_right)

        btnLeft.setOnClickListener {
            // 处理点击取消按钮的逻辑
            dialog.dismiss()
        }

        btnRight.setOnClickListener {
            // The sheet closes first, then requestCancel shows its own loading dialog while the
            // request runs.
            dialog.dismiss()
            // 处理点击确定按钮的逻辑
            requestCancel()
        }

        dialog.show()
    }
}
