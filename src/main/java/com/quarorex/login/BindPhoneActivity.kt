package com.quarorex.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.fastjson.JSON
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.quarorex.login.databinding.ActivityBindPhoneBinding
import com.ralmetec.api.login.BindPhoneApi
import com.ralmetec.api.login.LoginDataVo
import com.ralmetec.api.login.VerifyCodeApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.ChatHelper
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.LoginEvent
import com.ralmetec.jpush.JPushHelper
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
 * 第三方登录后绑定手机号
 */
class BindPhoneActivity : BaseActivity() {
    private lateinit var binding: ActivityBindPhoneBinding
    private var thirdPartyToken: String? = null
    private var isCountingDown = false
    private val countTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountingDown = true
            binding.codeSend.text = "${millisUntilFinished / 1000}s"
            updateCodeSendBg()
        }

        override fun onFinish() {
            isCountingDown = false
            binding.codeSend.text = "获取验证码"
            updateCodeSendBg()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarWhite()
        binding = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        thirdPartyToken = intent.getStringExtra("thirdPartyToken")
        binding.codeSend.setOnClickListener { requestCode() }
        binding.btnBindPhone.setOnClickListener {
            when {
                binding.etPhone.phoneNumberText.length != 11 -> ToasterUtil.showError("请输入正确的手机号码")
                binding.etCode.text.length != 6 -> ToasterUtil.showError("请输入6位验证码")
                else -> requestBind()
            }
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateCodeSendBg()
        })
        updateCodeSendBg()
    }

    private fun updateCodeSendBg() {
        val enabled = binding.etPhone.phoneNumberText.length == 11 && !isCountingDown
        binding.codeSend.shapeDrawableBuilder.setSolidColor(Color.parseColor(if (enabled) "#121214" else "#80121214")).intoBackground()
        binding.codeSend.isEnabled = enabled
    }

    private fun requestCode() {
        showLoadingDialog()
        EasyHttp.post(this).api(VerifyCodeApi().setPhone(binding.etPhone.phoneNumberText).setScene("bind"))
            .request(object : HttpCallbackProxy<HttpData<Any?>>(this) {
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }

                override fun onHttpSuccess(data: HttpData<Any?>) {
                    super.onHttpSuccess(data)
                    if (data.isRequestSuccess) {
                        ToasterUtil.showSuccess("验证码发送成功")
                        countTimer.start()
                    } else {
                        ToasterUtil.showError(data.message ?: "验证码发送失败")
                    }
                }
            })
    }

    private fun requestBind() {
        showLoadingDialog()
        EasyHttp.post(this)
            .api(BindPhoneApi().setPhone(binding.etPhone.phoneNumberText).setCode(binding.etCode.text.toString())
                .setPlatformID(2).setThirdPartyToken(thirdPartyToken))
            .request(object : HttpCallbackProxy<HttpData<LoginDataVo>>(this) {
                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }

                override fun onHttpSuccess(data: HttpData<LoginDataVo>) {
                    super.onHttpSuccess(data)
                    if (data.isRequestSuccess) {
                        ToasterUtil.showSuccess("登录成功")
                        MMKV.defaultMMKV().encode("token", data.data!!.token)
                        EventBus.getDefault().post(LoginEvent(data.data!!.token!!))
                        MMKV.defaultMMKV().encode("imToken", data.data!!.imToken)
                        MMKV.defaultMMKV().encode("userInfo", JSON.toJSONString(data.data!!.userInfo))
                        ChatHelper.huanxinLogin(UserInfoHelper.userInfo()?.id.toString(), UserInfoHelper.imToken())
                        JPushHelper.register(this@BindPhoneActivity, UserInfoHelper.userInfo()?.id.toString())
                        // The login screen that opened this one checks the para and closes, as after a
                        // WeChat login of a known user.
                        LoginActivity.instance?.getParaInfo()
                        finish()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        countTimer.cancel()
    }
}
