/*
 * Phone-number and SMS-code login screen: the user enters an 11-digit number, requests a code,
 * ticks the agreement checkbox and submits. A successful send starts a 60-second countdown, and
 * isCountingDown is the flag that keeps the send button disabled while it runs. updateCodeSendBg
 * sets the button's colour and enabled state again on every phone edit, timer tick and timer
 * finish. A successful login saves the token, IM token and user info to the default MMKV, posts a
 * LoginEvent, logs into chat, registers push and then fetches the companion info, and when that
 * request ends both screens close.
 */
package com.quarorex.login

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.fastjson.JSON
import com.didi.drouter.api.DRouter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallbackProxy
import com.tencent.mmkv.MMKV
import com.ralmetec.api.BaseH5
import com.ralmetec.api.login.LoginDataVo
import com.ralmetec.api.login.LoginPhoneApi
import com.ralmetec.api.login.VerifyCodeApi
import com.ralmetec.api.model.HttpData
import com.ralmetec.api.para.ParaMyInfoApi
import com.ralmetec.api.user.UserInfoHelper
import com.ralmetec.common.ChatHelper
import com.ralmetec.common.activity.CommonWebActivity
import com.ralmetec.common.base.BaseActivity
import com.ralmetec.common.util.ToasterUtil
import com.ralmetec.common.web.LoginEvent
import com.ralmetec.jpush.JPushHelper
import com.quarorex.login.databinding.ActivityLoginPhoneBinding
import org.greenrobot.eventbus.EventBus

class LoginPhoneActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginPhoneBinding
    private lateinit var mCountTimer: CountDownTimer
    /**
     * Set true on each tick and false in onFinish; updateCodeSendBg reads it so that typing a
     * valid number during the countdown cannot re-enable the send button.
     */
    private var isCountingDown = false // 验证码是否在倒计时中

    /**
     * 检查输入
     */
    private fun checkInput() {
        // Only the length is checked, and checks run in order: a bad phone number returns before
        // the code is looked at, so only the first error is shown.
        if (binding.etPhone.phoneNumberText.length != 11) {
            ToasterUtil.showError("请输入正确的手机号码")
            return
        }
        // Counts characters only, so any six characters pass this check and reach
        // requestLoginPhone.
        if (binding.etCode.text.length != 6) {
            ToasterUtil.showError("请输入6位验证码")
            return
        }
        requestLoginPhone()
    }

    /**
     * 提示用户同意用户协议、隐私协议
     */
    private fun hintUser() {
        ToasterUtil.showError("请同意并勾选用户协议和隐私协议")
        // 协议区域左右抖动
        val shake = ObjectAnimator.ofFloat(
            binding.agreementLayout, "translationX", 0f, -20f, 20f, 0f
        )
        shake.duration = 400
        shake.start()
    }

    /**
     * 初始化倒计时
     */
    private fun initCountTime() {
        // Runs 60,000 ms in 1,000 ms steps; integer division truncates the remaining time, so
        // 45,600 ms shows as "45s".
        mCountTimer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag becomes true only when the timer actually runs, and that happens only
                // after the server confirms the code was sent.
                isCountingDown = true
                binding.codeSend.text = "${millisUntilFinished / 1000}s"
                binding.codeSend.isEnabled = false
                // With isCountingDown now true, this always takes the dimmed, disabled branch.
                updateCodeSendBg()
            }

            override fun onFinish() {
                // This enables the button, but the updateCodeSendBg call below disables it again
                // if the phone field no longer holds 11 digits.
                binding.codeSend.isEnabled = true
                binding.codeSend.text = "获取验证码"
                isCountingDown = false
                updateCodeSendBg()
            }
        }
    }

    private fun initView() {
        initCountTime()

        binding.agreementLayout.setOnClickListener {
            // Tapping anywhere in the agreement row toggles the checkbox.
            binding.loginCheckBox.isChecked = !binding.loginCheckBox.isChecked
        }

        // 发送验证码
        binding.codeSend.setOnClickListener {
            // requestCode does not validate the number itself; it relies on updateCodeSendBg
            // enabling this button only for an 11-digit number.
            requestCode()
        }

        // 登录
        binding.btnLoginPhone.setOnClickListener {
            // The agreement must be accepted before the inputs are validated, so an unchecked box
            // shakes the row even when the inputs are also wrong.
            if (!binding.loginCheckBox.isChecked) {
                hintUser()
            } else {
                checkInput()
            }
        }

        // 隐私
        binding.agreementPrivacy.setOnClickListener {
            CommonWebActivity.startAct(this, BaseH5.AGREEMENT_PRIVACY_URL)
        }

        // 协议
        binding.agreementService.setOnClickListener {
            CommonWebActivity.startAct(this, BaseH5.AGREEMENT_SERVICE_URL)
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit sets the send button's state again, so deleting a digit disables it
                // at once.
                updateCodeSendBg()
            }

        })
    }

    /**
     * 请求发送短信验证码
     */
    private fun requestCode() {
        showLoadingDialog()
        EasyHttp.post(this).api(VerifyCodeApi().setPhone(binding.etPhone.phoneNumberText).setScene("login"))
            .request(object : HttpCallbackProxy<HttpData<Any?>>(this) {

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    // The loading dialog opened above is hidden here when the request ends,
                    // whether it succeeded or failed.
                    hideLoadingDialog()
                }

                override fun onHttpSuccess(data: HttpData<Any?>) {
                    super.onHttpSuccess(data)
                    if (data.isRequestSuccess) {
                        ToasterUtil.showSuccess("验证码发送成功")
                        // The countdown starts only on a reported success; on failure the button
                        // stays usable for a retry.
                        mCountTimer.start()
                    } else {
                        ToasterUtil.showError(data.message ?: "验证码发送失败")
                    }
                }

            })
    }

    /**
     * 登录请求
     */
    private fun requestLoginPhone() {
        showLoadingDialog()
        EasyHttp.post(this)
            .api(LoginPhoneApi().setPlatformID(2).setPhone(binding.etPhone.phoneNumberText).setCode(binding.etCode.text.toString()))
            .request(object : HttpCallbackProxy<HttpData<LoginDataVo>>(this) {

                override fun onHttpEnd(api: IRequestApi) {
                    super.onHttpEnd(api)
                    hideLoadingDialog()
                }

                override fun onHttpSuccess(data: HttpData<LoginDataVo>) {
                    super.onHttpSuccess(data)
                    if (data.isRequestSuccess) {
                        ToasterUtil.showSuccess("登录成功")
                        // 保存信息
                        MMKV.defaultMMKV().encode("token", data.data!!.token)
                        // The token is written to MMKV before this event is posted, and the chat
                        // login and push registration below read the user id and IM token back
                        // through UserInfoHelper after these writes.
                        EventBus.getDefault().post(LoginEvent(data.data!!.token!!))
                        MMKV.defaultMMKV().encode("imToken", data.data!!.imToken)
                        MMKV.defaultMMKV().encode("userInfo", JSON.toJSONString(data.data!!.userInfo))

                        // 登录环信
                        ChatHelper.huanxinLogin(UserInfoHelper.userInfo()?.id.toString(), UserInfoHelper.imToken())
                        // 注册推送
                        JPushHelper.register(this@LoginPhoneActivity, UserInfoHelper.userInfo()?.id.toString())
                        // 检查陪护信息
                        getParaInfo()
                    }
                }

            })
    }

    /**
     * 根据手机号码长度，更新验证码按钮颜色
     */
    private fun updateCodeSendBg() {
        // Both conditions must hold: an 11-digit number while no countdown runs gives the solid
        // colour and an enabled button; anything else gives the same colour with alpha 0x80 and a
        // disabled button.
        if (binding.etPhone.phoneNumberText.length == 11 && !isCountingDown) {
            binding.codeSend.shapeDrawableBuilder.setSolidColor(Color.parseColor("#121214")).intoBackground()
            binding.codeSend.isEnabled = true
        } else {
            binding.codeSend.shapeDrawableBuilder.setSolidColor(Color.parseColor("#80121214")).intoBackground()
            binding.codeSend.isEnabled = false
        }
    }

    /**
     * 获取陪护信息
     */
    fun getParaInfo() {
        showLoadingDialog()
        EasyHttp.get(this).api(ParaMyInfoApi()).request(object : HttpCallbackProxy<HttpData<ParaMyInfoApi.ParaInfoVo>>(this) {

            // Closing both LoginActivity.instance and this screen happens in the end callback, so
            // the screens close whether the companion-info request succeeds or fails.
            override fun onHttpEnd(api: IRequestApi) {
                super.onHttpEnd(api)
                hideLoadingDialog()
                // 关闭登录页面
                LoginActivity.instance?.finish()
                finish()
            }

            override fun onHttpSuccess(data: HttpData<ParaMyInfoApi.ParaInfoVo>) {
                super.onHttpSuccess(data)
                if (data.isRequestSuccess) {
                    // When the data is missing, or is present with gender 0, the init page opens;
                    // any other record is only saved.
                    if (data.data != null) {
                        // 保存陪护信息
                        MMKV.defaultMMKV().encode("paraInfo", JSON.toJSONString(data.data))
                        if (data.data!!.gender == 0) {
                            // 未设置性别，进入陪护信息初始化
                            DRouter.build("/para/ParaInitActivity").start(this@LoginPhoneActivity)
                        }
                    } else {
                        // 没有陪护信息
                        DRouter.build("/para/ParaInitActivity").start(this@LoginPhoneActivity)
                    }
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBarWhite()
        // The binding must be assigned before initView, because every listener and the timer reach
        // views through it.
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a destroy before initCountTime ran; cancelling stops later ticks from
        // writing to the views of a destroyed screen.
        if (::mCountTimer.isInitialized) {
            mCountTimer.cancel()
        }
    }
}
